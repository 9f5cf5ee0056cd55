package com.galteto.control.views.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galteto.control.views.tablefixheaders.adapters.LessonsTableAdapter;

/**
 * A table whose header row stays on top while the rows scroll; the table scrolls sideways as a whole.
 * The adapter gives the cells; row -1 is the header row and column -1 the header column.
 */
public class TableFixHeaders extends HorizontalScrollView {

    private static final int CELL_WIDTH_DP = 96;

    private final LinearLayout table;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        addView(table);
    }

    public void setAdapter(LessonsTableAdapter adapter) {
        table.removeAllViews();
        table.addView(row(adapter, -1));
        ScrollView rowsScroll = new ScrollView(getContext());
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < adapter.getRowCount(); row++) {
            rows.addView(row(adapter, row));
        }
        rowsScroll.addView(rows);
        table.addView(rowsScroll);
    }

    private LinearLayout row(LessonsTableAdapter adapter, int row) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        int width = (int) (CELL_WIDTH_DP * getResources().getDisplayMetrics().density);
        for (int column = -1; column < adapter.getColumnCount(); column++) {
            View cell = adapter.getView(row, column);
            line.addView(cell, new LinearLayout.LayoutParams(column == -1 ? width / 2 : width, LayoutParams.WRAP_CONTENT));
        }
        return line;
    }
}
