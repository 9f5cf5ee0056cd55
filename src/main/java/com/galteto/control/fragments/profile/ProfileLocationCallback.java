/*
 * Adapts one Action1 class to three ProfileLocationSettingsFragment callbacks. The callback is
 * chosen by an integer fixed at construction, so one class can serve as the success, error and
 * retry handlers of an Rx subscription.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.responses.LocationStatusResponse;

import rx.functions.Action1;

public final /* synthetic */ class ProfileLocationCallback implements Action1 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ProfileLocationSettingsFragment fragment;

    public /* synthetic */ ProfileLocationCallback(ProfileLocationSettingsFragment profileLocationSettingsFragment, int i) {
        this.type = i;
        this.fragment = profileLocationSettingsFragment;
    }

    // Dispatches to the fragment handler selected by type
    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Type 0 casts the value to LocationStatusResponse and type 1 to Throwable. Any other
        // value, not only 2, sends the Throwable to the retry handler, and an object of the wrong
        // type throws ClassCastException.
        switch (this.type) {
            case 0:
                this.fragment.onResponseWithoutBack((LocationStatusResponse) obj);
                return;
            case 1:
                this.fragment.handleFinishError((Throwable) obj);
                return;
            default:
                this.fragment.handleFinishErrorRetry((Throwable) obj);
                return;
        }
    }
}
