// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): what
// a renderer asks of the chart it draws.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData getData();

    int getMaxVisibleCount();
}
