/*
 * Linear layout manager whose scrolls to a position always animate, at a slow fixed speed. Both
 * plain and smooth scroll requests build a LinearSmoothScroller that spends 10000 / densityDpi
 * milliseconds per pixel. At 400 dpi that is 25 ms per pixel, so one inch of travel takes ten
 * seconds whatever the screen density.
 */
package com.galteto.control.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {
    private Context mContext;
    /**
     * Time in milliseconds to scroll one inch; dividing it by the screen's dots per inch gives the
     * time per pixel.
     */
    private static final double MILLISECONDS_PER_INCH = 10000d;

    public CustomLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Animates as well, instead of jumping straight to the position as the base class does.
     */
    @Override
    public void scrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {

            @Override
            public float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
                return (float)(MILLISECONDS_PER_INCH / displayMetrics.densityDpi);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the layout manager's own direction vector, so the scroller knows which way
                // the target position lies.
                return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {

            @Override
            public float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
                return (float)(MILLISECONDS_PER_INCH / displayMetrics.densityDpi);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        // The position must be set before the scroll starts, since the scroller runs toward it.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
