/*
 * Runnable that posts a recording tick back into one of two drug fragments. It holds the fragment
 * as BaseFragment and casts it when it runs.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.fragments.BaseFragment;

public final class BaseFragmentRunnable implements Runnable {
    public final int index;
    public final BaseFragment fragment;

    public BaseFragmentRunnable(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Index 0 needs an AddDrugFragmentSL and any other index a DrugItemFragmentAdding; a wrong
        // pairing throws ClassCastException when run.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onRecordingTick((AddDrugFragmentSL) this.fragment);
                break;
            default:
                DrugItemFragmentAdding.onRecordingTick((DrugItemFragmentAdding) this.fragment);
                break;
        }
    }
}
