/*
 * DialogInterface listener for AddDrugFragmentSL's dialogs. The index names the dialog and
 * therefore which static handler receives the click and the button code.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

public final class DrugDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AddDrugFragmentSL fragment;

    public DrugDialogClickListener(AddDrugFragmentSL fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indices 0 to 4 cover the drug-type, unit, delete, record-delete and exit dialogs. Every
        // other index, not only 5, is handled as the reminder dialog.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onDrugTypeChosen(this.fragment, dialog, which);
                break;
            case 1:
                AddDrugFragmentSL.onUnitChosen(this.fragment, dialog, which);
                break;
            case 2:
                AddDrugFragmentSL.onDeleteConfirmed(this.fragment, dialog, which);
                break;
            case 3:
                AddDrugFragmentSL.onRecordDeleteConfirmed(this.fragment, dialog, which);
                break;
            case 4:
                AddDrugFragmentSL.onExitConfirmed(this.fragment, dialog, which);
                break;
            default:
                AddDrugFragmentSL.onReminderDialogClick(this.fragment, dialog, which);
                break;
        }
    }
}
