/*
 * Turns a dialog button press into a call on one of six fragment handlers, each given the captured
 * argument, the dialog and the pressed button index. The selector picks both the fragment subclass
 * and the argument's type: a BasicConfigurationInfo for 0, a String status for 1, a
 * SpannableStringBuilder for 2, a FilterAutoLayoutBinding for 3 and 4, and an AccountAlias
 * otherwise. Case 0 works on any BaseFragment, while every other case needs its specific subclass.
 */
package com.galteto.control.fragments;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

import com.galteto.control.databinding.FilterAutoLayoutBinding;
import com.galteto.control.models.AccountAlias;
import com.galteto.control.models.BasicConfigurationInfo;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final BaseFragment fragment;
    /**
     * Its expected type depends on selector, so constructor callers must pass a matching pair.
     */
    public final Object argument;

    public DialogOptionClickListener(BaseFragment fragment, Object argument, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0 -> {
                BasicConfigurationInfo configurationInfo = (BasicConfigurationInfo) argument;
                BaseFragment.onConfigurationDialogClick(fragment, configurationInfo, dialog, which);
            }
            case 1 -> {
                CheckinStatusFragment checkinStatusFragment = (CheckinStatusFragment) fragment;
                String status = (String) argument;
                CheckinStatusFragment.onStatusDialogClick(checkinStatusFragment, status, dialog, which);
            }
            case 2 -> {
                FragmentDashboardChildNew fragmentDashboardChildNew = (FragmentDashboardChildNew) fragment;
                SpannableStringBuilder spanned = (SpannableStringBuilder) argument;
                FragmentDashboardChildNew.onMessageDialogClick(fragmentDashboardChildNew, spanned, dialog, which);
            }
            // Cases 3 and 4 take the same filter binding but route to FragmentMapAuto and
            // HomeMapFragment respectively.
            case 3 -> {
                FragmentMapAuto fragmentMapAuto = (FragmentMapAuto) fragment;
                FilterAutoLayoutBinding filterAutoLayoutBinding = (FilterAutoLayoutBinding) argument;
                FragmentMapAuto.onFilterDialogClick(fragmentMapAuto, filterAutoLayoutBinding, dialog, which);
            }
            case 4 -> {
                HomeMapFragment homeMapFragment = (HomeMapFragment) fragment;
                FilterAutoLayoutBinding filterAutoLayoutBinding = (FilterAutoLayoutBinding) argument;
                HomeMapFragment.onFilterDialogClick(homeMapFragment, filterAutoLayoutBinding, dialog, which);
            }
            // Reached by selector 5 and by any value outside 0 to 4.
            default -> {
                SharedAccountAliasFragment sharedAccountAliasFragment = (SharedAccountAliasFragment) fragment;
                AccountAlias accountAlias = (AccountAlias) argument;
                SharedAccountAliasFragment.onAliasDialogClick(sharedAccountAliasFragment, accountAlias, dialog, which);
            }
        }
    }
}
