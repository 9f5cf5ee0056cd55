/*
 * Routes a view click to one of two handlers on the WatchAlarmFragment supplied at construction.
 * Value 0 goes to the static handleClick with the fragment and view, and any other value goes to
 * the fragment's onFinishClick.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;

public final class WatchAlarmClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is invoked.
    public final int switchingField;
    public final WatchAlarmFragment fragment;

    public WatchAlarmClickListener(WatchAlarmFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each listener instance is tied to one handler, because the value is final and is read
        // again on every click.
        switch (this.switchingField) {
            case 0:
                WatchAlarmFragment watchAlarmFragment = this.fragment;
                WatchAlarmFragment.handleClick(watchAlarmFragment, view);
                return;
            default:
                WatchAlarmFragment watchAlarmFragment2 = this.fragment;
                watchAlarmFragment2.onFinishClick(view);
        }
    }
}
