/*
 * Forwards view clicks to AdvancedSettingsFragment and picks the finish action or the save action
 * by the index fixed at construction.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

public final class AdvancedSettingsClickListener implements View.OnClickListener {
    public final int index;
    public final AdvancedSettingsFragment fragment;

    public AdvancedSettingsClickListener(AdvancedSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 maps to finish; every other index, including negative ones, goes to save.
        switch (this.index) {
            case 0:
                this.fragment.onFinishClick(view);
                break;
            default:
                this.fragment.onSaveClick(view);
                break;
        }
    }
}
