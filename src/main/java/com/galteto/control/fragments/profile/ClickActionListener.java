package com.galteto.control.fragments.profile;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final DrugsListFragmentSL fragment;

    public ClickActionListener(DrugsListFragmentSL fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> DrugsListFragmentSL.dispatchNavigateBack(fragment, view);
            default -> DrugsListFragmentSL.dispatchFabClick(fragment, view);
        }
    }
}
