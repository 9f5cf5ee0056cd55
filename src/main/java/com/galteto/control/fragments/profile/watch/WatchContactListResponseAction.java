/*
 * Routes an RxJava emission to the static handlers of WatchContactListFragment$1, passing the
 * stored callback. Value 0 treats the item as a StatusResponse for handleResponse, and any other
 * value treats it as a Throwable for handleError.
 */
package com.galteto.control.fragments.profile.watch;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class WatchContactListResponseAction implements Action1 {
    // Selects whether the response or the error handler is invoked.
    public final int switchingField;
    public final WatchContactListFragment$1 callback;

    public WatchContactListResponseAction(WatchContactListFragment$1 callback, int switchingField) {
        this.switchingField = switchingField;
        this.callback = callback;
    }

    @Override
    public final void call(Object obj) {
        // If this value does not match the emitted item's type, the call ends in
        // ClassCastException rather than in either handler.
        switch (this.switchingField) {
            case 0:
                WatchContactListFragment$1.handleResponse(this.callback, (StatusResponse) obj);
                return;
            default:
                WatchContactListFragment$1.handleError(this.callback, (Throwable) obj);
        }
    }
}
