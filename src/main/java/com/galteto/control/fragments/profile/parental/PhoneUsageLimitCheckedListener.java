/*
 * Forwards state changes of checkable buttons on the phone usage limit screen to the fragment,
 * with the index choosing which setting handler runs.
 */
package com.galteto.control.fragments.profile.parental;

import android.widget.CompoundButton;

/**
 * Checked listener for [PhoneUsageLimitFragment] view elements.
 * 
 * @see PhoneUsageLimitFragment
 */
public final class PhoneUsageLimitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final PhoneUsageLimitFragment fragment;

    /**
     * Instantiates a new PhoneUsageLimitCheckedListener.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            listener identifier.
     */
    public PhoneUsageLimitCheckedListener(final PhoneUsageLimitFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean flag) {
        // Each handler receives the button and its new checked state unchanged; indexes 0 and 1
        // are separate settings, and any index from 2 up goes to the battery saver handler.
        switch (index) {
            case 0:
                fragment.handleBlockRecentChange(button, flag);
                break;
            case 1:
                fragment.handleHateSpeechChange(button, flag);
                break;
            default:
                fragment.handleBatterySaverChange(button, flag);
                break;
        }
    }
}
