/*
 * Adapts an RxJava Action1 to the removal handlers of the WatchAlarmListFragment$1 callback. With
 * value 0 the item is cast to StatusResponse and passed to onRemoveResponse; with any other value
 * it is cast to Throwable and passed to onRemoveError.
 */
package com.galteto.control.fragments.profile.watch;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class WatchAlarmListResponseAction implements Action1 {
    // Selects whether the response or the error handler is invoked.
    public final int switchingField;
    public final WatchAlarmListFragment$1 callback;

    public WatchAlarmListResponseAction(WatchAlarmListFragment$1 callback, int switchingField) {
        this.switchingField = switchingField;
        this.callback = callback;
    }

    @Override
    public final void call(Object obj) {
        // Value 0 paired with an error, or any other value paired with a response, fails the cast
        // with ClassCastException.
        switch (this.switchingField) {
            case 0:
                WatchAlarmListFragment$1.onRemoveResponse(this.callback, (StatusResponse) obj);
                return;
            default:
                WatchAlarmListFragment$1.onRemoveError(this.callback, (Throwable) obj);
        }
    }
}
