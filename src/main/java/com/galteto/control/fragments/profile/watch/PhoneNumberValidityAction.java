/*
 * Forwards a StatusResponsePhoneNumber emitted to an RxJava Action1 to a static result handler,
 * together with the validity listener it was built with. The switch value must match the
 * listener's concrete type: 0 expects a WatchContactFragment$1, and any other value expects a
 * WatchMainContactFragment$1.
 */
package com.galteto.control.fragments.profile.watch;

import com.galteto.control.models.StatusResponsePhoneNumber;
import com.hbb20.CountryCodePicker;

import rx.functions.Action1;

public final class PhoneNumberValidityAction implements Action1 {
    // Selects which validity listener type handles the result.
    public final int switchingField;
    /**
     * Held as the common listener interface and downcast in call, so a switch value that does not
     * match the listener's type causes ClassCastException.
     */
    public final CountryCodePicker.PhoneNumberValidityChangeListener listener;

    public PhoneNumberValidityAction(CountryCodePicker.PhoneNumberValidityChangeListener listener, int switchingField) {
        this.switchingField = switchingField;
        this.listener = listener;
    }

    @Override
    public final void call(Object obj) {
        switch (this.switchingField) {
            case 0:
                WatchContactFragment$1 watchContactFragment$1 = (WatchContactFragment$1) this.listener;
                WatchContactFragment$1.handleValidityResponse(watchContactFragment$1, (StatusResponsePhoneNumber) obj);
                return;
            default:
                WatchMainContactFragment$1 watchMainContactFragment$1 = (WatchMainContactFragment$1) this.listener;
                WatchMainContactFragment$1.handleValidityResult(watchMainContactFragment$1, (StatusResponsePhoneNumber) obj);
        }
    }
}
