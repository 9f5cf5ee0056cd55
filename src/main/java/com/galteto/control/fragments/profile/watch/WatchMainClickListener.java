/*
 * Dispatches clicks to three WatchMainContactFragment handlers chosen by a fixed int, each given
 * the clicked view. Value 0 calls onFinishClick, 1 calls onPickContactClick, and any other value
 * calls onPickContactTextClick.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;

public final class WatchMainClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is invoked.
    public final int switchingField;
    public final WatchMainContactFragment fragment;

    public WatchMainClickListener(WatchMainContactFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Unlike WatchContactClickListener, this has no onAddContact112 case, so any value from 2
        // up, or below 0, reaches onPickContactTextClick.
        switch (this.switchingField) {
            case 0:
                WatchMainContactFragment watchMainContactFragment = this.fragment;
                watchMainContactFragment.onFinishClick(view);
                return;
            case 1:
                WatchMainContactFragment watchMainContactFragment2 = this.fragment;
                watchMainContactFragment2.onPickContactClick(view);
                return;
            default:
                WatchMainContactFragment watchMainContactFragment3 = this.fragment;
                watchMainContactFragment3.onPickContactTextClick(view);
        }
    }
}
