/*
 * Lets one listener class serve every button of the application time screen: each instance stores
 * its fragment and an index, and onClick calls the fragment method that the index selects, passing
 * the clicked view along.
 */
package com.galteto.control.fragments.profile.parental;

import android.view.View;

/**
 * Click listener for [ParentalApplicationTimeFragment] view elements.
 */
public final class ParentalApplicationTimeClickListener implements View.OnClickListener {

    /**
     * Chosen when the listener is attached; values 0 through 11 map to separate fragment actions,
     * and any other value, such as 12, selects scheduled mode.
     */
    public final int index;
    public final ParentalApplicationTimeFragment fragment;

    /**
     * Instantiates a new ParentalApplicationTimeClickListener.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            listener identifier.
     */
    public ParentalApplicationTimeClickListener(final ParentalApplicationTimeFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // One fragment can be given several listeners with different indexes, one per view,
        // because the switch is the only thing that differs between them.
        switch (index) {
            case 0:
                fragment.onFinichButtonClick(view);
                break;
            case 1:
                fragment.selectBlocked(view);
                break;
            case 2:
                fragment.selectScheduled(view);
                break;
            case 3:
                fragment.selectWhitelisted(view);
                break;
            // Save and reset use separate indexes, 4 and 5, so swapping the indexes given to two
            // views would swap what those buttons do.
            case 4:
                fragment.applySave(view);
                break;
            case 5:
                fragment.applyReset(view);
                break;
            case 6:
                fragment.onFromButtonClick(view);
                break;
            case 7:
                fragment.onToButtonClick(view);
                break;
            case 8:
                fragment.onShowButtonClick(view);
                break;
            case 9:
                fragment.addTenMinutesButtonClick(view);
                break;
            case 10:
                fragment.subtractTenMinutesButtonClick(view);
                break;
            case 11:
                fragment.openLimitDialog(view);
                break;
            default:
                fragment.selectScheduledMode(view);
                break;
        }
    }
}
