package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.AdapterView;

public final class DrugsListItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final DrugsListFragment fragment;

    public DrugsListItemClickListener(DrugsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DrugsListFragment.handleItemClick(fragment, adapterView, view, position, id);
    }
}
