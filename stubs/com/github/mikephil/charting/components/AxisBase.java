// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): an axis:
// its range, labels, grid and value formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public int mDecimals;
    public float mAxisMaximum;
    public float mAxisMinimum;
    public float mAxisRange;
    protected boolean mCustomAxisMin;
    protected ValueFormatter mAxisValueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor = 0xFF808080;
    private boolean drawLabels = true;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float spaceMin;
    private float spaceMax;

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new DefaultAxisValueFormatter(mDecimals);
        }
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatter.getFormattedValue(value, AxisBase.this);
            }
        };
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        labelCount = count;
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }
}
