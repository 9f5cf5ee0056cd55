package com.galteto.control.activities;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.galteto.control.fragments.profile.parental.ParentalApplicationTimeFragment;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DialogOkListener(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ParentalApplicationTimeFragment fragment = (ParentalApplicationTimeFragment) target;
        fragment.applyWeekLimit((AppCompatSeekBar) first, (AppCompatSeekBar) second, dialog, which);
    }
}
