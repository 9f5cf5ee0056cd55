// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): a y axis
// (left or right) and where its labels are.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    protected boolean mInverted = false;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
