/*
 * Rx callback that carries an email address so the fragment's result handler gets the address
 * together with the response.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.responses.EmailVerifyResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class ProfileEmailVerifyCallback implements Action1 {
    public final int index;
    public final ProfileSettingsNewFragment fragment;
    /**
     * Captured when the callback is built and passed to both handlers.
     */
    public final String email;

    public ProfileEmailVerifyCallback(ProfileSettingsNewFragment fragment, String email, int index) {
        this.index = index;
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void call(Object value) {
        // Index 0 expects a StatusResponse for the saved email; any other index expects an
        // EmailVerifyResponse.
        switch (this.index) {
            case 0:
                StatusResponse response = (StatusResponse) value;
                ProfileSettingsNewFragment.onEmailSaved(this.fragment, this.email, response);
                break;
            default:
                EmailVerifyResponse response2 = (EmailVerifyResponse) value;
                ProfileSettingsNewFragment.onEmailVerifyResponse(this.fragment, this.email, response2);
                break;
        }
    }
}
