// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): turns
// chart values into screen pixels through its value-to-pixel matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {
    protected Matrix mMatrixValueToPx = new Matrix();
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }
}
