package com.galteto.control.views;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.renderer.CandleStickRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The candle renderer of the health history chart. */
public class CustomCandleStickRenderer extends CandleStickRenderer {

    public CustomCandleStickRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
