/*
 * Dialog listener that keeps the DocumentFile the dialog concerns and passes it, with the dialog
 * and the button code, to the fragment's confirm or cancel handler.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

import androidx.documentfile.provider.DocumentFile;

public final class RoutesDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final RoutesFragment fragment;
    public final DocumentFile file;

    public RoutesDialogClickListener(RoutesFragment fragment, DocumentFile file, int index) {
        this.index = index;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 is confirm and all other indices are cancel, so a listener built for cancel may
        // use any non-zero index.
        switch (this.index) {
            case 0:
                RoutesFragment.onFileDialogConfirm(this.fragment, this.file, dialog, which);
                break;
            default:
                RoutesFragment.onFileDialogCancel(this.fragment, this.file, dialog, which);
                break;
        }
    }
}
