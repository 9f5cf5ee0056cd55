package com.galteto.control.fragments.health;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.galteto.control.databinding.AutoMeasureHealthLayoutBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.profile.ProfileLocationSettingsFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int id;
    public final BaseFragment fragment;
    public final Object argument;

    public FragmentClickListener(BaseFragment baseFragment, Object obj, int i) {
        this.id = i;
        this.fragment = baseFragment;
        this.argument = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                HealthyListFragment.onAutoMeasureToggled((HealthyListFragment) this.fragment, (AutoMeasureHealthLayoutBinding) this.argument, view);
                return;
            case 1:
                HealthyListFragment.onRefreshIconClicked((HealthyListFragment) this.fragment, (Animation) this.argument, view);
                return;
            case 2:
                ProfileLocationSettingsFragment.showZoneCategoryPopUp((ProfileLocationSettingsFragment) this.fragment, (PopupMenu) this.argument, view);
                return;
            case 3:
                ProfileOptionsFragment.onDialogActionClick((ProfileOptionsFragment) this.fragment, (AlertDialog) this.argument, view);
                return;
            default:
                PhoneUsageLimitFragment.onHateInfoClick((PhoneUsageLimitFragment) this.fragment, (LayoutInflater) this.argument, view);
                return;
        }
    }
}
