package com.galteto.control.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galteto.control.views.adapters.SimpleTableHeaderAdapter;

import de.codecrafters.tableview.model.TableColumnWeightModel;

public class SortableAppTableView extends LinearLayout {

    static final int COLUMNS = 4;

    private final LinearLayout header;
    private final ListView rows;
    private TableColumnWeightModel columnModel;

    public SortableAppTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        rows = new ListView(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setColumnModel(TableColumnWeightModel columnModel) {
        this.columnModel = columnModel;
    }

    public TableColumnWeightModel getColumnModel() {
        return columnModel;
    }

    public void setHeaderAdapter(SimpleTableHeaderAdapter headerAdapter) {
        header.removeAllViews();
        TableColumnWeightModel headerColumns = headerAdapter.getColumnModel();
        for (int column = 0; column < COLUMNS; column++) {
            header.addView(headerAdapter.getHeaderView(column, header),
                    new LayoutParams(0, LayoutParams.WRAP_CONTENT, headerColumns.getColumnWeight(column)));
        }
    }

    public void setDataAdapter(ApplicationDataAdapter dataAdapter) {
        rows.setAdapter(dataAdapter);
    }
}
