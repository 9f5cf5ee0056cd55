/*
 * Captures everything the drug-frequency dialog needs so that a button press can be passed to
 * AddDrugFragmentSL.onFrequencySelected, along with the dialog and the pressed button's which
 * code.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

import com.galteto.control.databinding.DialogDrugFreqBinding;
import com.galteto.control.views.DaysChooserView;

import java.util.List;

public final class DaysDialogClickListener implements DialogInterface.OnClickListener {
    public final AddDrugFragmentSL fragment;
    public final DialogDrugFreqBinding binding;
    /**
     * The two lists and the two DaysChooserView fields reach the handler in the same first and
     * second order they were given, so swapping constructor arguments swaps them in the handler
     * too.
     */
    public final List firstList;
    public final List secondList;
    public final DaysChooserView firstChooser;
    public final DaysChooserView secondChooser;

    public DaysDialogClickListener(AddDrugFragmentSL fragment, DialogDrugFreqBinding binding, List firstList, List secondList, DaysChooserView firstChooser, DaysChooserView secondChooser) {
        this.fragment = fragment;
        this.binding = binding;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstChooser = firstChooser;
        this.secondChooser = secondChooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // There is no index: every click, on any button, goes to the same handler, which receives
        // which to tell the buttons apart.
        DaysChooserView daysChooserView = this.firstChooser;
        DaysChooserView daysChooserView2 = this.secondChooser;
        AddDrugFragmentSL.onFrequencySelected(this.fragment, this.binding, this.firstList, this.secondList, daysChooserView, daysChooserView2, dialog, which);
    }
}
