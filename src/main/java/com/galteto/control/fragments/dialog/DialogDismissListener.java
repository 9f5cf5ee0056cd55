package com.galteto.control.fragments.dialog;

import android.content.DialogInterface;

import com.galteto.control.fragments.profile.DrugsListFragmentSL;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 16 -> DrugsListFragmentSL.dispatchCancelDelete(dialog, which);
            default -> dialog.dismiss();
        }
    }
}
