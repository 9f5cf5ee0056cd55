package com.galteto.control.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** An option tile of a profile screen that blinks while its option is being switched. */
public class OptionElement extends LinearLayout {

    public OptionElement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void handleTimerTick(OptionElement element, boolean[] visible, Long tick) {
        visible[0] = !visible[0];
        element.setVisibility(visible[0] ? View.VISIBLE : View.INVISIBLE);
    }
}
