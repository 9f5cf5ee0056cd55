/*
 * Long-click listener for the profile items. It returns whatever the chosen static handler
 * returns, so the handler decides whether the long press is consumed.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

public final class ProfileSettingsLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final ProfileSettingsNewFragment fragment;

    public ProfileSettingsLongClickListener(ProfileSettingsNewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Index 0 is name, 1 phone, 2 email, 3 device type, 4 SIM number, 5 IMEI and 6 serial;
        // every other index is handled as version. The boolean goes straight back to the View
        // system.
        switch (this.index) {
            case 0:
                return ProfileSettingsNewFragment.onNameLongClick(this.fragment, view);
            case 1:
                return ProfileSettingsNewFragment.onPhoneLongClick(this.fragment, view);
            case 2:
                return ProfileSettingsNewFragment.onEmailLongClick(this.fragment, view);
            case 3:
                return ProfileSettingsNewFragment.onDeviceTypeLongClick(this.fragment, view);
            case 4:
                return ProfileSettingsNewFragment.onSimNumberLongClick(this.fragment, view);
            case 5:
                return ProfileSettingsNewFragment.onImeiLongClick(this.fragment, view);
            case 6:
                return ProfileSettingsNewFragment.onSerialLongClick(this.fragment, view);
            default:
                return ProfileSettingsNewFragment.onVersionLongClick(this.fragment, view);
        }
    }
}
