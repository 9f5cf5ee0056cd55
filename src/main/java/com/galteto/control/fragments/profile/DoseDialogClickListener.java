/*
 * Button listener for the dose dialog in AddDrugFragmentSL. It carries the dialog's binding so
 * each handler gets it along with the dialog and the button code.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

import com.galteto.control.databinding.DialogDoseBinding;

public final class DoseDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AddDrugFragmentSL fragment;
    public final DialogDoseBinding binding;

    public DoseDialogClickListener(AddDrugFragmentSL fragment, DialogDoseBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 selects the dose, index 1 resets it, and every other index cancels. One class
        // serves all three dialog buttons, with a separate instance per button.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onDoseSelected(this.fragment, this.binding, dialog, which);
                break;
            case 1:
                AddDrugFragmentSL.onDoseReset(this.fragment, this.binding, dialog, which);
                break;
            default:
                AddDrugFragmentSL.onDoseCanceled(this.fragment, this.binding, dialog, which);
                break;
        }
    }
}
