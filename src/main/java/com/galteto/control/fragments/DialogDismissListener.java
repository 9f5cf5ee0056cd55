package com.galteto.control.fragments;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public DialogDismissListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dlg, int ctrl) {
        switch (selector) {
            case 0 -> {
                BaseFragment.DismissCallback callback = (BaseFragment.DismissCallback) target;
                BaseFragment.onDismissDialogClick(callback, dlg, ctrl);
            }
            case 1 -> {
                CheckinStatusFragment checkinStatusFragment = (CheckinStatusFragment) target;
                CheckinStatusFragment.onDialogButtonClick(checkinStatusFragment, dlg, ctrl);
            }
            case 2 -> {
                FragmentDashboardChildNew fragmentDashboardChildNew = (FragmentDashboardChildNew) target;
                FragmentDashboardChildNew.onDialogButtonClick(fragmentDashboardChildNew, dlg, ctrl);
            }
            case 3 -> {
                FragmentMapAuto fragmentMapAuto = (FragmentMapAuto) target;
                FragmentMapAuto.onDialogButtonClick(fragmentMapAuto, dlg, ctrl);
            }
            default -> {
                VCallFragment vCallFragment = (VCallFragment) target;
                VCallFragment.onDialogButtonClick(vCallFragment, dlg, ctrl);
            }
        }
    }
}
