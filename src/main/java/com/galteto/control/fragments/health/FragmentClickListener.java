/*
 * Shares one click listener among several fragments, pairing each with an extra object whose type
 * depends on the id. onClick casts the stored fragment and argument to the types that id expects
 * and passes them, with the clicked view, to that fragment's method.
 */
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
    /**
     * Its runtime type must match the id: a binding for 0, an Animation for 1, a PopupMenu for 2,
     * an AlertDialog for 3 and a LayoutInflater otherwise. A mismatch throws ClassCastException on
     * click.
     */
    public final Object argument;

    /**
     * Parameter order differs from field order: fragment, extra object, then id.
     */
    public FragmentClickListener(BaseFragment baseFragment, Object obj, int i) {
        this.id = i;
        this.fragment = baseFragment;
        this.argument = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((HealthyListFragment) this.fragment).onAutoMeasureToggled((AutoMeasureHealthLayoutBinding) this.argument, view);
                return;
            case 1:
                ((HealthyListFragment) this.fragment).onRefreshIconClicked((Animation) this.argument, view);
                return;
            case 2:
                ((ProfileLocationSettingsFragment) this.fragment).openPopUp((PopupMenu) this.argument, view);
                return;
            case 3:
                ((ProfileOptionsFragment) this.fragment).sendUnblockPhone((AlertDialog) this.argument, view);
                return;
            // Every id other than 0 to 3 lands here, so the fragment must be a
            // PhoneUsageLimitFragment.
            default:
                ((PhoneUsageLimitFragment) this.fragment).showHateInfoDialog((LayoutInflater) this.argument, view);
                return;
        }
    }
}
