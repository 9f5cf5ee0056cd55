/*
 * Lets one Action1 class serve both the success and the failure side of a WatchAlarmFragment
 * request. Switch value 0 casts the item to StatusResponse for handleStatusResponse, and any other
 * value casts it to Throwable for handleError; both are static methods that take the fragment
 * first.
 */
package com.galteto.control.fragments.profile.watch;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class WatchAlarmResponseAction implements Action1 {
    // Selects whether the response or the error handler is invoked.
    public final int switchingField;
    public final WatchAlarmFragment fragment;

    public WatchAlarmResponseAction(WatchAlarmFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        // The item type is decided only by this value, so the caller must pair the value with the
        // matching event or the cast throws.
        switch (this.switchingField) {
            case 0:
                WatchAlarmFragment watchAlarmFragment = this.fragment;
                WatchAlarmFragment.handleStatusResponse(watchAlarmFragment, (StatusResponse) obj);
                return;
            default:
                WatchAlarmFragment watchAlarmFragment2 = this.fragment;
                WatchAlarmFragment.handleError(watchAlarmFragment2, (Throwable) obj);
        }
    }
}
