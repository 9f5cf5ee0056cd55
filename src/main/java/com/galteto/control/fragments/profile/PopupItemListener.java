package com.galteto.control.fragments.profile;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final ProfileLocationSettingsFragment fragment;

    public PopupItemListener(ProfileLocationSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return fragment.selectZoneCategory(item);
    }
}
