/*
 * Dispatches clicks on the phone usage limit screen to the fragment. Some actions are instance
 * methods called on the stored fragment, and others are static methods that take the fragment as
 * an explicit argument; both kinds receive the clicked view.
 */
package com.galteto.control.fragments.profile.parental;

import android.view.View;

/**
 * Click listener for [PhoneUsageLimitFragment] view elements.
 * 
 * @see PhoneUsageLimitFragment
 */
public final class PhoneUsageLimitClickListener implements View.OnClickListener {

    /**
     * Set once when the listener is created for a view; values 0 to 11 have their own branches,
     * and any other value runs the event alarm "to" handler.
     */
    public final int index;
    public final PhoneUsageLimitFragment fragment;

    /**
     * Instantiates a new PhoneUsageLimitClickListener.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            listener identifier.
     */
    public PhoneUsageLimitClickListener(final PhoneUsageLimitFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The index order here differs from the application time listener: index 3 calls
        // onFinichButtonClick here but selectWhitelisted there, so index values cannot be copied
        // between the two classes.
        switch (index) {
            case 0:
                PhoneUsageLimitFragment.onSnackBarDismissClick(fragment, view);
                break;
            case 1:
                fragment.subtractTenMinutesButtonClick(view);
                break;
            case 2:
                PhoneUsageLimitFragment.onWholeWeekClick(fragment, view);
                break;
            case 3:
                fragment.onFinichButtonClick(view);
                break;
            case 4:
                fragment.onFromButtonClick(view);
                break;
            case 5:
                fragment.onToButtonClick(view);
                break;
            case 6:
                fragment.onShowButtonClick(view);
                break;
            case 7:
                PhoneUsageLimitFragment.onFinishClick(fragment, view);
                break;
            case 8:
                fragment.addTenMinutesButtonClick(view);
                break;
            // Indexes 9 and 10 handle the init alarm's from and to clicks; 11 and the default
            // branch handle the event alarm's.
            case 9:
                PhoneUsageLimitFragment.onInitAlarmFromClick(fragment, view);
                break;
            case 10:
                PhoneUsageLimitFragment.onInitAlarmToClick(fragment, view);
                break;
            case 11:
                PhoneUsageLimitFragment.onEventAlarmFromClick(fragment, view);
                break;
            default:
                PhoneUsageLimitFragment.onEventAlarmToClick(fragment, view);
                break;
        }
    }
}
