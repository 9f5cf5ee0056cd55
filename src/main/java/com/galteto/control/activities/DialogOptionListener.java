package com.galteto.control.activities;

import android.content.DialogInterface;

import com.galteto.control.fragments.profile.DrugsListFragmentSL;
import com.galteto.control.models.configuration.Remainder;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogOptionListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DrugsListFragmentSL.dispatchConfirmDelete((DrugsListFragmentSL) target, (Remainder) argument, dialog, which);
    }
}
