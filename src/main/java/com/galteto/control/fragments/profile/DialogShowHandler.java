/*
 * OnShowListener that holds no fragment, only an index that chooses between two static
 * onDialogShown hooks.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

import com.galteto.control.views.adapters.MainWWWStatisticAdapter;

public final class DialogShowHandler implements DialogInterface.OnShowListener {
    public final int index;

    public DialogShowHandler(int index) {
        this.index = index;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Index 0 goes to ProfileOptionsFragment; any other index goes to MainWWWStatisticAdapter.
        switch (this.index) {
            case 0:
                ProfileOptionsFragment.onDialogShown(dialog);
                break;
            default:
                MainWWWStatisticAdapter.onDialogShown(dialog);
                break;
        }
    }
}
