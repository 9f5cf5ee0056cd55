package com.galteto.control.views;

import com.github.mikephil.charting.data.CandleEntry;

/** A candle of a day; a day without measurements keeps its place on the axis but is not visible. */
public class CustomCandleEntry extends CandleEntry {

    private final boolean visible;

    public CustomCandleEntry(float x, float shadowH, float shadowL, float open, float close, Object data, boolean visible) {
        super(x, shadowH, shadowL, open, close, data);
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
