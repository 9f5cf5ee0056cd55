package com.galteto.control.views.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.codecrafters.tableview.model.TableColumnWeightModel;

/** The header row of a table: one text per column, in the columns' widths of the column model. */
public class SimpleTableHeaderAdapter {

    private final Context context;
    private final String[] headers;
    private TableColumnWeightModel columnModel;
    private int textSize = 18;
    private int textColor = 0x99000000;

    public SimpleTableHeaderAdapter(Context context, String... headers) {
        this.context = context;
        this.headers = headers;
        this.columnModel = new TableColumnWeightModel(headers.length);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setColumnModel(TableColumnWeightModel columnModel) {
        this.columnModel = columnModel;
    }

    public TableColumnWeightModel getColumnModel() {
        return columnModel;
    }

    public View getHeaderView(int columnIndex, ViewGroup parentView) {
        TextView textView = new TextView(context);
        if (columnIndex < headers.length) {
            textView.setText(headers[columnIndex]);
        }
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        return textView;
    }
}
