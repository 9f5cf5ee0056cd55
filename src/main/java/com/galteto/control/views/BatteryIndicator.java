package com.galteto.control.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galteto.control.R;

/** The battery level of the active device, in percent; red when low, dimmed when the device is inactive. */
public class BatteryIndicator extends AppCompatTextView {

    private static final int LOW_LEVEL = 20;

    public BatteryIndicator(Context context) {
        super(context);
    }

    public BatteryIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBatteryLevel(Integer level) {
        if (level == null) {
            setText("-");
            return;
        }
        setText(level + "%");
        setTextColor(ContextCompat.getColor(getContext(), level <= LOW_LEVEL ? R.color.red_500 : R.color.green_500));
    }

    public void setActive(boolean active) {
        setAlpha(active ? 1f : 0.5f);
    }
}
