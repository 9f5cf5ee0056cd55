/*
 * One click listener class for the tappable items of ProfileSettingsNewFragment, with index naming
 * the item. Most items go to static handlers that take the fragment explicitly; only the profile
 * image calls an instance method.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

public final class ProfileSettingsClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileSettingsNewFragment fragment;

    public ProfileSettingsClickListener(ProfileSettingsNewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index order is 0 name, 1 phone, 2 profile image, 3 email, 4 device type, 5 SIM balance,
        // 6 password, 7 email verification, 8 logout and 9 account deletion. Every other index
        // acts as the back button, so an unexpected index navigates back instead of failing.
        switch (this.index) {
            case 0:
                ProfileSettingsNewFragment.onNameClick(this.fragment, view);
                break;
            case 1:
                ProfileSettingsNewFragment.onPhoneClick(this.fragment, view);
                break;
            case 2:
                this.fragment.onProfileImageClick(view);
                break;
            case 3:
                ProfileSettingsNewFragment.onEmailClick(this.fragment, view);
                break;
            case 4:
                ProfileSettingsNewFragment.onDeviceTypeClick(this.fragment, view);
                break;
            case 5:
                ProfileSettingsNewFragment.onSimBalanceClick(this.fragment, view);
                break;
            case 6:
                ProfileSettingsNewFragment.onPasswordClick(this.fragment, view);
                break;
            case 7:
                ProfileSettingsNewFragment.onVerifyEmailClick(this.fragment, view);
                break;
            case 8:
                ProfileSettingsNewFragment.onLogoutClick(this.fragment, view);
                break;
            case 9:
                ProfileSettingsNewFragment.onDeleteAccountClick(this.fragment, view);
                break;
            default:
                ProfileSettingsNewFragment.onBackClick(this.fragment, view);
                break;
        }
    }
}
