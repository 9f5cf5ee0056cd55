/*
 * Forwards list item clicks to the alarm or the contact list fragment, using the same
 * 0-versus-other rule as WatchListClickListener. Value 0 casts to WatchAlarmListFragment and calls
 * onAlarmListItemClick; any other value calls WatchContactListFragment.onItemClick.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;
import android.widget.AdapterView;

import com.galteto.control.fragments.BaseFragment;

public final class WatchListItemClickListener implements AdapterView.OnItemClickListener {
    // Selects the fragment type and the item click handler that is invoked.
    public final int switchingField;
    public final BaseFragment fragment;

    public WatchListItemClickListener(BaseFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.switchingField) {
            case 0:
                WatchAlarmListFragment watchAlarmListFragment = (WatchAlarmListFragment) this.fragment;
                watchAlarmListFragment.onAlarmListItemClick(i);
                return;
            default:
                WatchContactListFragment watchContactListFragment = (WatchContactListFragment) this.fragment;
                watchContactListFragment.onItemClick(i);
        }
    }
}
