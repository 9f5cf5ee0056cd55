/*
 * Dispatches clicks to four WatchContactFragment handlers chosen by a fixed int. Value 0 calls
 * onFinishClick, 1 calls onPickContactClick, 2 calls onPickContactTextClick, and any other value
 * calls onAddContact112.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;

public final class WatchContactClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is invoked.
    public final int switchingField;
    public final WatchContactFragment fragment;

    public WatchContactClickListener(WatchContactFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                WatchContactFragment watchContactFragment = this.fragment;
                watchContactFragment.onFinishClick(view);
                return;
            case 1:
                WatchContactFragment watchContactFragment2 = this.fragment;
                watchContactFragment2.onPickContactClick(view);
                return;
            case 2:
                WatchContactFragment watchContactFragment3 = this.fragment;
                watchContactFragment3.onPickContactTextClick(view);
                return;
            default:
                WatchContactFragment watchContactFragment4 = this.fragment;
                // Unlike the other cases, this handler takes no argument, so the clicked view is
                // dropped. Values below 0 or above 3 also land here.
                watchContactFragment4.onAddContact112();
        }
    }
}
