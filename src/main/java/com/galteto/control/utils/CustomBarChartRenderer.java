package com.galteto.control.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.galteto.control.fragments.actions.stats.AppNameAxisValueFormatter;
import com.galteto.control.models.HoursFormatter;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class CustomBarChartRenderer extends BarChartRenderer {
    public CustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {
        // if values are drawn
        if (!isDrawingValuesAllowed(mChart))
            return;

        ArrayList dataSets = mChart.getBarData().i;

        final float valueOffsetPlus = Utils.c(2.0f);
        float posOffset = 0f;
        float negOffset = 0f;
        boolean drawValueAboveBar = ((BarChart) mChart).v2;

        for (int i = 0; i < mChart.getBarData().c(); i++) {

            IBarDataSet dataSet = (IBarDataSet) dataSets.get(i);

            if (!shouldDrawValues(dataSet))
                continue;

            // apply the text-styling defined by the DataSet
            applyValueTextStyle(dataSet);

            BaseDataSet baseDataSet = (BaseDataSet) dataSet;
            ((BarLineChartBase) mChart).m(baseDataSet.d);

            // calculate the correct offset depending on the draw position of the value
            float valueTextHeight = Utils.a(mValuePaint, "8");
            posOffset = (drawValueAboveBar ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
            negOffset = (drawValueAboveBar ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus);

            final AbstractBuffer buffer = mBarBuffers[i];

            final float phaseY = 1.0f;

            MPPointF iconsOffset = MPPointF.c(baseDataSet.l);
            iconsOffset.b = Utils.c(iconsOffset.b);
            iconsOffset.c = Utils.c(iconsOffset.c);

            if (!((BarDataSet) dataSet).o()) {

                for (int j = 0; j < buffer.b.length * phaseY; j += 4) {

                    float x = (buffer.b[j] + buffer.b[j + 2]) / 2f;

                    if (!mViewPortHandler.e(x))
                        break;

                    if (!mViewPortHandler.h(buffer.b[j + 1]) ||
                            !mViewPortHandler.d(x))
                        continue;

                    BarEntry entry = (BarEntry) ((DataSet) dataSet).l(j / 4);
                    float val = entry.getY();
                    if (baseDataSet.j){
                        drawValue(c, ((HoursFormatter)baseDataSet.c()).getFormattedValue(val),
                                x, val >= 0 ?
                                        (buffer.b[j + 1] + posOffset) :
                                        (buffer.b[j + 3] + negOffset), baseDataSet.d(j / 4));
                    }

                    if (entry.getIcon() != null && baseDataSet.k) {
                        Drawable icon = entry.getIcon();

                        float px = x;
                        float py = (val >= 0) ?
                                (buffer.b[j + 1] + posOffset) :
                                (buffer.b[j + 3] + negOffset);
                        px += iconsOffset.b;
                        py += iconsOffset.c;

                        Utils.d(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }

            } else {

                Transformer t = ((BarLineChartBase) mChart).l(baseDataSet.d);

                int bufferIndex = 0;
                int index = 0;

                for (int l = 0; l < ((DataSet) dataSet).o.size() * phaseY; l++) {

                    BarEntry entry = (BarEntry) ((DataSet) dataSet).l(l);

                    final float[] vals = entry.a;

                    float x = (buffer.b[bufferIndex] + buffer.b[bufferIndex + 2]) / 2f;

                    final int color = baseDataSet.d(l);

                    // we still draw stacked bars, but there is one
                    // non-stacked
                    // in between
                    if (vals == null) {
                        if (!mViewPortHandler
                                .e(x))
                            break;

                        if (!mViewPortHandler
                                .h(buffer.b[bufferIndex + 1])
                                || !mViewPortHandler
                                .d(x))
                            continue;

                        if (baseDataSet.j) {
                            String formattedValue = ((HoursFormatter)baseDataSet.c())
                                    .getFormattedValue(entry.getY());

                            drawValue(
                                    c,
                                    formattedValue,
                                    x,
                                    buffer.b[bufferIndex + 1]
                                            + (entry.getY() >= 0 ? posOffset : negOffset),
                                    color);
                        }

                        if (entry.getIcon() != null && baseDataSet.k) {
                            Drawable icon = entry.getIcon();

                            float px = x;
                            float py = buffer.b[bufferIndex + 1]
                                    + (entry.getY() >= 0 ? posOffset : negOffset);
                            px += iconsOffset.b;
                            py += iconsOffset.c;

                            Utils.d(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }

                    } else {

                        float[] transformed = new float[vals.length * 2];

                        float posY = 0f;
                        float negY = -entry.c;

                        for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                            float value = vals[idx];
                            float y;

                            if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                y = value;
                            } else if (value >= 0.0f) {
                                posY += value;
                                y = posY;
                            } else {
                                y = negY;
                                negY -= value;
                            }

                            transformed[k + 1] = y * phaseY;
                        }

                        t.g(transformed);

                        for (int k = 0; k < transformed.length; k += 2) {

                            // the first value of a stack is placed with the negative offset
                            float y = transformed[k + 1]
                                    + (k == 0 ? negOffset : posOffset);

                            if (!mViewPortHandler.e(x))
                                break;

                            if (!mViewPortHandler.h(y) || !mViewPortHandler.d(x))
                                continue;

                            if (baseDataSet.j) {
                                drawValue(
                                        c,
                                        ((AppNameAxisValueFormatter) baseDataSet
                                                .c()).getFormattedValue(vals[k / 2]),
                                        x, y, color);
                            }

                            if (entry.getIcon() != null && baseDataSet.k) {
                                Drawable icon = entry.getIcon();

                                Utils.d(c, icon, (int) (x + iconsOffset.b), (int) (y + iconsOffset.c), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }
                        }
                    }

                    bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4
                            * vals.length;
                }
            }

            MPPointF.d(iconsOffset);
        }
    }
}
