/*
 * Routes a dialog button click to one of two handlers chosen by an integer mode. Mode 0 forwards
 * to the home screen's name-change confirmation. Every other mode forwards to the history
 * fragment's pressure-alert confirmation. In both cases onClick passes the stored target, payload,
 * extra and flag unchanged, along with the dialog and button index.
 */
package com.galteto.control.activities;

import android.content.DialogInterface;

import com.galteto.control.databinding.ChangeNameDialogBinding;
import com.galteto.control.fragments.health.HealthyHistoryFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final boolean enabled;
    public DialogClickHandler(final Object target, final Object payload, final Object extra, final boolean enabled, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (mode) {
            case 0: {
                HomeActivity.onChangeNameConfirm((HomeActivity)target, (ChangeNameDialogBinding)payload, (HomeActivity.OnChangeNameCallback)extra, enabled, dialogInterface, which);
                break;
            }
            // Any mode other than 0 lands here, so target, payload and extra must be a
            // HealthyHistoryFragment and two String arrays, or the casts throw ClassCastException.
            default: {
                HealthyHistoryFragment.onPressureAlertConfirmed((HealthyHistoryFragment)target, (String[])payload, (String[])extra, enabled, dialogInterface, which);
                break;
            }
        }
    }
}
