/*
 * Shares one click listener between the alarm list and contact list fragments. Value 0 expects a
 * WatchAlarmListFragment and any other value a WatchContactListFragment; either way,
 * onAddButtonClick receives the clicked view.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;

import com.galteto.control.fragments.BaseFragment;

public final class WatchListClickListener implements View.OnClickListener {
    // Selects the fragment type and the click handler that is invoked.
    public final int switchingField;
    /**
     * Stored as BaseFragment and downcast on each click, so the fragment's runtime type must match
     * the switch value or ClassCastException is thrown.
     */
    public final BaseFragment fragment;

    public WatchListClickListener(BaseFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                WatchAlarmListFragment watchAlarmListFragment = (WatchAlarmListFragment) this.fragment;
                watchAlarmListFragment.onAddButtonClick(view);
                return;
            default:
                WatchContactListFragment watchContactListFragment = (WatchContactListFragment) this.fragment;
                watchContactListFragment.onAddButtonClick(view);
        }
    }
}
