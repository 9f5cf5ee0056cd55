package com.galteto.control.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.SimBalance;

/** One profile of the map's bottom toolbar: the profile's name and its status line. */
public class BottomToolbarElement extends LinearLayout {

    private final BasicConfigurationInfo basicConfigurationInfo;
    private final TextView name;
    private final TextView status;

    public BottomToolbarElement(Context context, BasicConfigurationInfo basicConfigurationInfo) {
        super(context);
        this.basicConfigurationInfo = basicConfigurationInfo;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        name = new TextView(context);
        name.setText(basicConfigurationInfo.getName());
        addView(name);
        status = new TextView(context);
        addView(status);
        updateProfileStatus();
    }

    public BasicConfigurationInfo getBasicConfigurationInfo() {
        return basicConfigurationInfo;
    }

    /** Dims the element of a profile whose device is not active. */
    public void updateProfileStatus() {
        setAlpha(basicConfigurationInfo.isActive() ? 1f : 0.5f);
    }

    public static void updateText(BottomToolbarElement element, String text) {
        element.status.setText(text);
    }

    public static void showSimBalance(BottomToolbarElement element, SimBalance simBalance) {
        if (simBalance != null && simBalance.getBalance() != null) {
            element.status.setText(String.valueOf(simBalance.getBalance()));
        }
    }

    /** Blinks the element on each tick while an alert of the profile is on. */
    public static void handleTimerTick(BottomToolbarElement element, boolean[] visible, Long tick) {
        visible[0] = !visible[0];
        element.name.setVisibility(visible[0] ? View.VISIBLE : View.INVISIBLE);
    }

    public static boolean handleLongClick(BottomToolbarElement element, int position, View view) {
        Toast.makeText(element.getContext(), element.basicConfigurationInfo.getName(), Toast.LENGTH_SHORT).show();
        return true;
    }
}
