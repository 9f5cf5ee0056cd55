/*
 * Lets one listener class serve nine different views of the drug editor fragment, with each
 * instance bound to a click code when it is constructed.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

// Routes view clicks to the handler of DrugItemFragmentAdding selected by clickType.
public final class DrugItemClickListener implements View.OnClickListener {
    public final DrugItemFragmentAdding fragment;
    public final int clickType;

    public DrugItemClickListener(DrugItemFragmentAdding drugitemfragmentadding, int i) {
        clickType = i;
        this.fragment = drugitemfragmentadding;
    }

    /**
     * Codes 0 to 7 map in order to the first through eighth handler. Any other value, such as 8, 9
     * or -1, reaches the ninth handler, so an out-of-range code never fails but is routed there.
     */
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                DrugItemFragmentAdding.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                DrugItemFragmentAdding.onSecondViewClick(this.fragment, view);
                return;
            case 2:
                DrugItemFragmentAdding.onThirdViewClick(this.fragment, view);
                return;
            case 3:
                DrugItemFragmentAdding.onFourthViewClick(this.fragment, view);
                return;
            case 4:
                DrugItemFragmentAdding.onFifthViewClick(this.fragment, view);
                return;
            case 5:
                DrugItemFragmentAdding.onSixthViewClick(this.fragment, view);
                return;
            case 6:
                DrugItemFragmentAdding.onSeventhViewClick(this.fragment, view);
                return;
            case 7:
                DrugItemFragmentAdding.onEighthViewClick(this.fragment, view);
                return;
            default:
                DrugItemFragmentAdding.onNinthViewClick(this.fragment, view);
                return;
        }
    }
}
