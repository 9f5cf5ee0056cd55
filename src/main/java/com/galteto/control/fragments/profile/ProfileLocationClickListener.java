/*
 * Lets one View.OnClickListener class forward clicks to six ProfileLocationSettingsFragment
 * handlers. The target handler is fixed by the integer passed to the constructor along with the
 * fragment.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

public final /* synthetic */ class ProfileLocationClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ ProfileLocationSettingsFragment fragment;

    public /* synthetic */ ProfileLocationClickListener(ProfileLocationSettingsFragment profileLocationSettingsFragment, int i) {
        this.type = i;
        this.fragment = profileLocationSettingsFragment;
    }

    // Dispatches to the fragment click handler selected by type
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 4 go to the alert-type dialog, find, search-area, finish and from handlers in
        // that order. Every other value, including negatives, falls to the to-button handler, and
        // the clicked view is passed through unchanged.
        switch (this.type) {
            case 0:
                this.fragment.showAlertTypeDialog(view);
                return;
            case 1:
                this.fragment.onFindButtonClick(view);
                return;
            case 2:
                this.fragment.onSearchAreaClick(view);
                return;
            case 3:
                this.fragment.onFinishButtonClick(view);
                return;
            case 4:
                this.fragment.onFromButtonClick(view);
                return;
            default:
                this.fragment.onToButtonClick(view);
                return;
        }
    }
}
