/*
 * Handles a dialog button press in one of two ways chosen by selector. Selector 0 dismisses the
 * dialog and then runs an optional DismissCallback. Any other value finishes the activity hosting
 * a VCallFragment.
 */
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
                // Dismissal comes first, so the callback runs with the dialog already closed; a
                // null target skips the callback but still dismisses.
                dlg.dismiss();
                if (callback != null) callback.onDismissed();
            }
            default -> {
                VCallFragment vCallFragment = (VCallFragment) target;
                vCallFragment.requireActivity().finish();
            }
        }
    }
}
