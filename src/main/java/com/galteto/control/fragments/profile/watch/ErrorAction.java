/*
 * Routes a Throwable delivered to an RxJava Action1 to one of five static error handlers, chosen
 * by the int passed at construction. The handlers live on WatchContactFragment,
 * WatchMainContactFragment, WatchContactFragment$1 and WatchMainContactFragment$1.
 */
package com.galteto.control.fragments.profile.watch;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    // Selects which static error handler is invoked.
    public final int switchingField;

    public ErrorAction(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final void call(Object obj) {
        int i = this.switchingField;
        // A value that is not a Throwable fails this cast with ClassCastException. Values other
        // than 0 to 3, negatives included, fall through to WatchMainContactFragment.ignoreError.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                WatchContactFragment$1.ignoreValidityError(th);
                return;
            case 1:
                WatchMainContactFragment$1.ignoreValidityError(th);
                return;
            case 2:
                WatchContactFragment.ignoreError(th);
                return;
            case 3:
                WatchMainContactFragment.ignoreDeviceTypesError(th);
                return;
            default:
                WatchMainContactFragment.ignoreError(th);
        }
    }
}
