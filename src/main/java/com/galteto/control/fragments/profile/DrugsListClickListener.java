package com.galteto.control.fragments.profile;

import android.view.View;

public final class DrugsListClickListener implements View.OnClickListener {
    public final int kind;
    public final DrugsListFragment fragment;

    public DrugsListClickListener(DrugsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> fragment.onFinishClick(view);
            default -> DrugsListFragment.handleAddClick(fragment, view);
        }
    }
}
