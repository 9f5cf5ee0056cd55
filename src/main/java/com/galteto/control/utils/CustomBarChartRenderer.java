/*
 * Draws the value labels and optional icons of bar charts with the app's own formatters in place
 * of the chart library's default value pass. Plain bars, and entries with no stack values inside a
 * stacked set, are formatted through HoursFormatter. Each segment of a stacked entry is formatted
 * through AppNameAxisValueFormatter. Bar positions come from the per-set rectangles in
 * mBarBuffers, which the base renderer fills when it draws the bars, so this pass must run after
 * the bars of the same data were drawn. Animation phase is ignored, so every bar gets its label.
 */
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

        // Raw list; each element is cast to IBarDataSet below, and its position i also selects the
        // matching buffer in mBarBuffers.
        java.util.List dataSets = mChart.getBarData().getDataSets();

        // A 2dp gap between a bar's end and its label, turned into pixels for the current screen
        // density.
        final float valueOffsetPlus = Utils.convertDpToPixel(2.0f);
        float posOffset = 0f;
        float negOffset = 0f;
        // The provider must really be a BarChart, or this cast throws before anything is drawn.
        boolean drawValueAboveBar = ((BarChart) mChart).isDrawValueAboveBarEnabled();

        for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {

            IBarDataSet dataSet = (IBarDataSet) dataSets.get(i);

            if (!shouldDrawValues(dataSet))
                continue;

            // apply the text-styling defined by the DataSet
            applyValueTextStyle(dataSet);

            BaseDataSet baseDataSet = (BaseDataSet) dataSet;
            ((BarLineChartBase) mChart).isInverted(baseDataSet.getAxisDependency());

            // calculate the correct offset depending on the draw position of the value
            float valueTextHeight = Utils.calcTextHeight(mValuePaint, "8");
            // Canvas y grows downward. With labels above the bars, a positive value's label is
            // lifted 2dp above the bar top, and a negative value's label is pushed text height
            // plus 2dp below the bar bottom. Inside the bars the two offsets swap, so the text
            // sits just within the bar's end.
            posOffset = (drawValueAboveBar ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
            negOffset = (drawValueAboveBar ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus);

            // Buffer i belongs to data set i, so the sets and the buffers must stay in the same
            // order.
            final AbstractBuffer buffer = mBarBuffers[i];

            // Fixed at 1 instead of the animator's phase, so the loops below always walk the whole
            // buffer and every entry.
            final float phaseY = 1.0f;

            // A pooled copy of the set's icon offset, turned from dp into pixels; it is handed
            // back to the pool at the end of each set.
            MPPointF iconsOffset = MPPointF.getInstance(baseDataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            if (!((BarDataSet) dataSet).isStacked()) {

                // Each bar takes four floats in the buffer: left, top, right, bottom.
                for (int j = 0; j < buffer.buffer.length * phaseY; j += 4) {

                    // The label is centred on the bar; for example, left 100 and right 140 give x
                    // = 120.
                    float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                    // Stops this set at the first bar whose centre lies past the right edge of the
                    // view port.
                    if (!mViewPortHandler.isInBoundsRight(x))
                        break;

                    if (!mViewPortHandler.isInBoundsY(buffer.buffer[j + 1]) ||
                            !mViewPortHandler.isInBoundsLeft(x))
                        continue;

                    // Four floats per bar, so j / 4 is the entry index; for example, j = 12 is
                    // entry 3.
                    BarEntry entry = (BarEntry) ((DataSet) dataSet).getEntryForIndex(j / 4);
                    float val = entry.getY();
                    if (baseDataSet.isDrawValuesEnabled()){
                        // The set's formatter must be a HoursFormatter, or this cast throws.
                        // Values of zero or more are anchored at the bar top (j + 1), negative
                        // ones at the bar bottom (j + 3).
                        drawValue(c, ((HoursFormatter)baseDataSet.getValueFormatter()).getFormattedValue(val),
                                x, val >= 0 ?
                                        (buffer.buffer[j + 1] + posOffset) :
                                        (buffer.buffer[j + 3] + negOffset), baseDataSet.getValueTextColor(j / 4));
                    }

                    if (entry.getIcon() != null && baseDataSet.isDrawIconsEnabled()) {
                        Drawable icon = entry.getIcon();

                        float px = x;
                        // The icon uses the same anchor as the label and is then shifted by the
                        // pixel offset.
                        float py = (val >= 0) ?
                                (buffer.buffer[j + 1] + posOffset) :
                                (buffer.buffer[j + 3] + negOffset);
                        px += iconsOffset.x;
                        py += iconsOffset.y;

                        Utils.drawImage(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }

            } else {

                // Converts the stacked running sums from chart values into pixels on the set's own
                // axis.
                Transformer t = ((BarLineChartBase) mChart).getTransformer(baseDataSet.getAxisDependency());

                int bufferIndex = 0;
                int index = 0;

                // Walks entries, not the buffer, because one stacked entry owns one rectangle per
                // segment.
                for (int l = 0; l < ((DataSet) dataSet).getValues().size() * phaseY; l++) {

                    BarEntry entry = (BarEntry) ((DataSet) dataSet).getEntryForIndex(l);

                    final float[] vals = entry.getYVals();

                    // Every segment of a stack shares the x centre of the entry's first rectangle.
                    float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f;

                    final int color = baseDataSet.getValueTextColor(l);

                    // we still draw stacked bars, but there is one
                    // non-stacked
                    // in between
                    if (vals == null) {
                        // An entry with no stack values is a single bar and is placed exactly like
                        // a bar in an unstacked set.
                        if (!mViewPortHandler
                                .isInBoundsRight(x))
                            break;

                        if (!mViewPortHandler
                                .isInBoundsY(buffer.buffer[bufferIndex + 1])
                                || !mViewPortHandler
                                .isInBoundsLeft(x))
                            continue;

                        if (baseDataSet.isDrawValuesEnabled()) {
                            String formattedValue = ((HoursFormatter)baseDataSet.getValueFormatter())
                                    .getFormattedValue(entry.getY());

                            drawValue(
                                    c,
                                    formattedValue,
                                    x,
                                    buffer.buffer[bufferIndex + 1]
                                            + (entry.getY() >= 0 ? posOffset : negOffset),
                                    color);
                        }

                        if (entry.getIcon() != null && baseDataSet.isDrawIconsEnabled()) {
                            Drawable icon = entry.getIcon();

                            float px = x;
                            float py = buffer.buffer[bufferIndex + 1]
                                    + (entry.getY() >= 0 ? posOffset : negOffset);
                            px += iconsOffset.x;
                            py += iconsOffset.y;

                            Utils.drawImage(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }

                    } else {

                        // Holds (x, y) pairs. Only the y slots are filled, because x is already
                        // known.
                        float[] transformed = new float[vals.length * 2];

                        float posY = 0f;
                        // Negative segments are placed from the bottom of the negative stack
                        // upward. For vals {3, -2, 4}, the negative sum is 2, so negY starts at
                        // -2.
                        float negY = -entry.getNegativeSum();

                        for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                            float value = vals[idx];
                            float y;

                            // A zero value is kept at 0 when one side of the stack is still empty,
                            // so its label is not moved to the end of an unrelated segment.
                            if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                y = value;
                            } else if (value >= 0.0f) {
                                // A positive segment's label goes at the running top. With {3, -2,
                                // 4}, the 3 sits at y = 3 and the 4 sits at y = 7.
                                posY += value;
                                y = posY;
                            } else {
                                // A negative segment's label goes at the current negY, which then
                                // rises by its size. With {3, -2, 4}, the -2 sits at y = -2 and
                                // negY becomes 0.
                                y = negY;
                                negY -= value;
                            }

                            transformed[k + 1] = y * phaseY;
                        }

                        // Overwrites the pairs in place with pixel coordinates.
                        t.pointValuesToPixel(transformed);

                        for (int k = 0; k < transformed.length; k += 2) {

                            // the first value of a stack is placed with the negative offset
                            float y = transformed[k + 1]
                                    + (k == 0 ? negOffset : posOffset);

                            // Each segment is checked against the view port separately, so
                            // segments that lie outside are skipped one by one.
                            if (!mViewPortHandler.isInBoundsRight(x))
                                break;

                            if (!mViewPortHandler.isInBoundsY(y) || !mViewPortHandler.isInBoundsLeft(x))
                                continue;

                            // Here the formatter must be an AppNameAxisValueFormatter. It formats
                            // the segment's own value, vals[k / 2], not the running sum used for
                            // its position.
                            if (baseDataSet.isDrawValuesEnabled()) {
                                drawValue(
                                        c,
                                        ((AppNameAxisValueFormatter) baseDataSet
                                                .getValueFormatter()).getFormattedValue(vals[k / 2]),
                                        x, y, color);
                            }

                            if (entry.getIcon() != null && baseDataSet.isDrawIconsEnabled()) {
                                Drawable icon = entry.getIcon();

                                Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }
                        }
                    }

                    // Moves past all rectangles of this entry, for example 4 for a single bar or
                    // 12 for a three-segment stack.
                    bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4
                            * vals.length;
                }
            }

            // Returns the pooled point once per data set, since a new one is taken at the start of
            // each set.
            MPPointF.recycleInstance(iconsOffset);
        }
    }
}
