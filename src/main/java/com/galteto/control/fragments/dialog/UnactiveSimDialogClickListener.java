/*
 * Routes clicks from views in UnactiveSimDialog to one of that dialog's static handlers, chosen by
 * an integer fixed at construction, so one listener class serves several buttons. Each handler
 * receives the dialog and the clicked view.
 */
package com.galteto.control.fragments.dialog;

import android.view.View;

public final class UnactiveSimDialogClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 to 4 map to the first through fifth handlers, and any other value,
     * negatives included, goes to onOtherViewClick.
     */
    public final int id;
    public final UnactiveSimDialog dialog;

    public UnactiveSimDialogClickListener(UnactiveSimDialog unactiveSimDialog, int i) {
        this.id = i;
        this.dialog = unactiveSimDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                UnactiveSimDialog.onFirstViewClick(this.dialog, view);
                return;
            case 1:
                UnactiveSimDialog.onSecondViewClick(this.dialog, view);
                return;
            case 2:
                UnactiveSimDialog.onThirdViewClick(this.dialog, view);
                return;
            case 3:
                UnactiveSimDialog.onFourthViewClick(this.dialog, view);
                return;
            case 4:
                UnactiveSimDialog.onFifthViewClick(this.dialog, view);
                return;
            default:
                UnactiveSimDialog.onOtherViewClick(this.dialog, view);
                return;
        }
    }
}
