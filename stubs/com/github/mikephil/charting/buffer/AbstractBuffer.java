// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): the
// screen points of one data set, four floats (left, top, right, bottom) a bar.
package com.github.mikephil.charting.buffer;

public abstract class AbstractBuffer<T> {
    public final float[] buffer;

    public AbstractBuffer(int size) {
        buffer = new float[size];
    }
}
