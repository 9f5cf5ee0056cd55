/*
 * Handles the button press in three HealthyHistoryFragment alert dialogs. It forwards the dialog,
 * the pressed button index, a captured flag and a per-dialog argument to an instance handler
 * chosen by id.
 */
package com.galteto.control.fragments.health;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

public final class HealthyHistoryDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final HealthyHistoryFragment fragment;
    public final boolean flag;
    /**
     * Holds a String array for ids 0 (temperature) and 1 (heart rate), and a TextInputEditText for
     * any other id (pedometer). The cast in onClick throws if the wrong type is stored.
     */
    public final Object argument;

    /**
     * Parameters arrive as fragment, argument, flag, id.
     */
    public HealthyHistoryDialogClickListener(HealthyHistoryFragment healthyHistoryFragment, Object obj, boolean z, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
        this.argument = obj;
        this.flag = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                this.fragment.handleTempAlertConfirmed((String[]) this.argument, this.flag, dialogInterface, i);
                return;
            case 1:
                this.fragment.handleHrAlertConfirmed((String[]) this.argument, this.flag, dialogInterface, i);
                return;
            default:
                this.fragment.handlePedometerDialogConfirmed((TextInputEditText) this.argument, this.flag, dialogInterface, i);
                return;
        }
    }
}
