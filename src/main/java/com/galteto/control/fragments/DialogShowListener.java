/*
 * Runs setup when an AlertDialog is shown, handing a fragment handler both the stored AlertDialog
 * and the DialogInterface the platform passes in. Selectors 0 and 1 go to two different
 * FragmentMapWatch handlers, and any other value goes to HomeMapFragment.
 */
package com.galteto.control.fragments;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int selector;
    public final BaseFragment fragment;
    /**
     * Passed alongside dlg, which gives handlers the appcompat AlertDialog type rather than only
     * DialogInterface.
     */
    public final AlertDialog dialog;

    public DialogShowListener(BaseFragment fragment, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dlg) {
        switch (selector) {
            case 0 -> {
                FragmentMapWatch fragmentMapWatch = (FragmentMapWatch) fragment;
                FragmentMapWatch.onFirstDialogShown(fragmentMapWatch, dialog, dlg);
            }
            case 1 -> {
                FragmentMapWatch fragmentMapWatch = (FragmentMapWatch) fragment;
                FragmentMapWatch.onSecondDialogShown(fragmentMapWatch, dialog, dlg);
            }
            default -> {
                HomeMapFragment homeMapFragment = (HomeMapFragment) fragment;
                HomeMapFragment.onDialogShown(homeMapFragment, dialog, dlg);
            }
        }
    }
}
