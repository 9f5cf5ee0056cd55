package com.galteto.control.activities;

import android.widget.CompoundButton;

import com.galteto.control.fragments.profile.ProfileLocationSettingsFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationTimeFragment;

public final class DayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final int position;
    public final Object target;
    public final int mask;

    public DayCheckedListener(int position, Object target, int mask, int kind) {
        this.kind = kind;
        this.position = position;
        this.target = target;
        this.mask = mask;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 2 -> ((ProfileLocationSettingsFragment) target).onDayCheckedChanged(position, mask, button, isChecked);
            default -> ((ParentalApplicationTimeFragment) target).onDayChecked(position, mask, button, isChecked);
        }
    }
}
