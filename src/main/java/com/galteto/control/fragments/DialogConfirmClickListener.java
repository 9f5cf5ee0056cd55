/*
 * Forwards a dialog button press to one of three static confirm handlers, passing three captured
 * values plus the dialog and the button index. The fields are typed Object so one class can carry
 * different payloads. For selector 0, binding, first and second are all Strings for
 * FragmentMapWatch. For 1 they are a DialogCheckinBinding, a CheckinLocation and a Location for
 * HomeMapFragment. For any other value they are a DialogDoseBinding and two String arrays for
 * AddDrugFragmentSL. The fragment must be the subclass that the selector expects, or its cast
 * fails.
 */
package com.galteto.control.fragments;

import android.content.DialogInterface;
import android.location.Location;

import com.galteto.control.databinding.DialogCheckinBinding;
import com.galteto.control.databinding.DialogDoseBinding;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.room.CheckinLocation;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final BaseFragment fragment;
    /**
     * Despite its name, this holds a String rather than a view binding when selector is 0.
     */
    public final Object binding;
    public final Object first;
    public final Object second;

    public DialogConfirmClickListener(BaseFragment fragment, Object binding, Object first, Object second, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.binding = binding;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every value other than 0 and 1, negatives included, falls to the dose branch.
        switch (selector) {
            case 0 -> {
                FragmentMapWatch fragmentMapWatch = (FragmentMapWatch) fragment;
                String selectedText = (String) binding;
                String replyChatMessage = (String) first;
                String chatSessionId = (String) second;
                FragmentMapWatch.onMessageDialogClick(fragmentMapWatch, selectedText, replyChatMessage, chatSessionId, dialog, which);
            }
            case 1 -> {
                HomeMapFragment homeMapFragment = (HomeMapFragment) fragment;
                DialogCheckinBinding dialogCheckinBinding = (DialogCheckinBinding) binding;
                CheckinLocation checkinLocation = (CheckinLocation) first;
                Location location = (Location) second;
                HomeMapFragment.onCheckinDialogClick(homeMapFragment, dialogCheckinBinding, checkinLocation, location, dialog, which);
            }
            default -> {
                AddDrugFragmentSL addDrugFragmentSL = (AddDrugFragmentSL) fragment;
                DialogDoseBinding dialogDoseBinding = (DialogDoseBinding) binding;
                String[] days = (String[]) first;
                String[] hours = (String[]) second;
                AddDrugFragmentSL.onDoseDialogClick(addDrugFragmentSL, dialogDoseBinding, days, hours, dialog, which);
            }
        }
    }
}
