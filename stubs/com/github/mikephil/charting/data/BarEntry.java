// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): one bar,
// a single value or a stack of values (y is their sum).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, android.graphics.drawable.Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }

    public float[] getYVals() {
        return yVals;
    }

    /** The sum of the negative values of the stack, as a positive number. */
    public float getNegativeSum() {
        float sum = 0f;
        if (yVals != null) {
            for (float v : yVals) {
                if (v < 0f) {
                    sum -= v;
                }
            }
        }
        return sum;
    }

    public boolean isStacked() {
        return yVals != null;
    }
}
