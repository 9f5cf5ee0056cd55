/*
 * Routes switch and checkbox toggles from two settings fragments to their handlers. The fragment
 * is kept as BaseFragment, and index picks both the handler and the cast.
 */
package com.galteto.control.fragments.profile;

import android.widget.CompoundButton;

import com.galteto.control.fragments.BaseFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final BaseFragment fragment;

    public CheckedChangeListener(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Indices 0 and 1 need an AdvancedSettingsFragment, for the original-config and change-SIM
        // toggles. Every other index needs a ProfileAdvancedSettingsFragment and calls its
        // instance method instead of a static one.
        switch (this.index) {
            case 0:
                AdvancedSettingsFragment.onOriginalConfToggled((AdvancedSettingsFragment) this.fragment, button, isChecked);
                break;
            case 1:
                AdvancedSettingsFragment.onChangeSimToggled((AdvancedSettingsFragment) this.fragment, button, isChecked);
                break;
            default:
                ((ProfileAdvancedSettingsFragment) this.fragment).onFallOffChecked(button, isChecked);
                break;
        }
    }
}
