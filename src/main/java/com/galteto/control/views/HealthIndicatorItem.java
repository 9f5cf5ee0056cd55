package com.galteto.control.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A row of the health list: a health indicator with the measurement's title. */
public class HealthIndicatorItem extends HealthIndicator {

    public HealthIndicatorItem(Context context, Type type, AttributeSet attrs) {
        super(context, type, true, attrs);
        TextView title = new TextView(context);
        title.setText(titleOf(type));
        addView(title, 1);
    }
}
