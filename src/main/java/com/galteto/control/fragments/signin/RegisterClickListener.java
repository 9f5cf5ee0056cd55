/*
 * Maps each click on the registration screen to a RegisterFragment handler. The action code fixed
 * at construction chooses the handler, so one listener class serves every button.
 */
package com.galteto.control.fragments.signin;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int action) {
        this.action = action;
        this.fragment = registerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 5 select the QR, Facebook, register, remind, scroll fade-out and privacy
        // handlers. Any other code, such as 6 or -1, goes to Google sign-in.
        switch (this.action) {
            case 0:
                RegisterFragment.onQrButtonClick(this.fragment, view);
                return;
            case 1:
                this.fragment.onRegisterButtonFB(view);
                return;
            case 2:
                this.fragment.onRegisterButtonClick(view);
                return;
            case 3:
                RegisterFragment.onRemindClick(this.fragment, view);
                return;
            case 4:
                RegisterFragment.fadeOutScrollView(this.fragment, view);
                return;
            case 5:
                RegisterFragment.onPrivacyClick(this.fragment, view);
                return;
            default:
                RegisterFragment.onGoogleSignInClick(this.fragment, view);
                return;
        }
    }
}
