// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): what
// chart data asks of each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForXValue(float x);

    void setValueFormatter(ValueFormatter formatter);

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    void setDrawValues(boolean enabled);

    void setHighlightEnabled(boolean enabled);
}
