package com.galteto.control.activities;

import android.app.Activity;
import android.content.DialogInterface;

import com.galteto.control.utils.Utils;

/** Button listener of the dialogs Utils shows; kind 3 opens the location settings. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogCancelListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            Utils.onEnableLocationClicked(activity, dialog, which);
        }
    }
}
