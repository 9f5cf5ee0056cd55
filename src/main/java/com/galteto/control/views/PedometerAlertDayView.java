package com.galteto.control.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A day row of the steps alert schedule, whose hours are picked with a time picker. */
public class PedometerAlertDayView extends LinearLayout {

    public PedometerAlertDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
