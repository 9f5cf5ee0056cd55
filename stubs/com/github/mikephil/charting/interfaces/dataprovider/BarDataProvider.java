// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): a
// chart that gives its bar data to a bar renderer.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends ChartInterface {
    BarData getBarData();
}
