// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): a data
// set holding its entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mEntries;
    private int highLightColor = 0xFFBB73;

    protected DataSet(List<T> entries, String label) {
        super(label);
        mEntries = entries == null ? new ArrayList<>() : entries;
    }

    public List<T> getValues() {
        return mEntries;
    }

    public void setValues(List<T> values) {
        mEntries = values == null ? new ArrayList<>() : values;
    }

    /** Nothing is cached from the entries here, so there is nothing to recompute. */
    public void notifyDataSetChanged() {
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** The first entry at x, or null. */
    public T getEntryForXValue(float x) {
        for (T entry : mEntries) {
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }
}
