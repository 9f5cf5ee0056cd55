/*
 * Routes clicks on the application list screen to two static fragment methods, passing the stored
 * fragment as an explicit argument along with the clicked view.
 */
package com.galteto.control.fragments.profile.parental;

import android.view.View;

/**
 * Click listener for [ParentalApplicationsListFragment] view elements.
 * 
 * @see ParentalApplicationsListFragment
 */
public final class ParentalApplicationsListClickListener implements View.OnClickListener {

    public final int index;
    public final ParentalApplicationsListFragment fragment;

    /**
     * Instantiates a new ParentalApplicationsListClickListener.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            listener identifier.
     */
    public ParentalApplicationsListClickListener(final ParentalApplicationsListFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only index 0 reaches the primary handler; every other index, not just 1, goes to the
        // secondary handler.
        switch (index) {
            case 0:
                ParentalApplicationsListFragment.onPrimaryButtonClick(fragment, view);
                break;
            default:
                ParentalApplicationsListFragment.onSecondaryButtonClick(fragment, view);
        }
    }
}
