package com.galteto.control.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galteto.control.enums.AccessType;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.views.adapters.SimpleTableHeaderAdapter;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import de.codecrafters.tableview.model.TableColumnWeightModel;

/**
 * The apps table: a header row and the apps' rows, sorted ascending (as the sort label says) by the column whose
 * header was clicked: name (the first order), install date or permissions; the icon column does not sort.
 */
public class SortableAppTableView extends LinearLayout {

    static final int COLUMNS = 4;
    private static final List<Comparator<Application>> COMPARATORS = Arrays.asList(null,
            Comparator.comparing(Application::getDisplayName, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)),
            Comparator.comparing(Application::getInstallDateTime, Comparator.nullsLast(Comparator.<Date>naturalOrder())),
            Comparator.comparing(Application::getAccessType, Comparator.nullsLast(Comparator.<AccessType>naturalOrder())));

    private final LinearLayout header;
    private final ListView rows;
    private TableColumnWeightModel columnModel;
    private ApplicationDataAdapter dataAdapter;
    private int sortColumn = 1;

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
            View cell = headerAdapter.getHeaderView(column, header);
            if (COMPARATORS.get(column) != null) {
                int sortBy = column;
                cell.setOnClickListener(v -> sortBy(sortBy));
            }
            header.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, headerColumns.getColumnWeight(column)));
        }
    }

    public void setDataAdapter(ApplicationDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        sortBy(sortColumn);
        rows.setAdapter(dataAdapter);
    }

    private void sortBy(int column) {
        sortColumn = column;
        if (dataAdapter != null) {
            dataAdapter.sort(COMPARATORS.get(column));
        }
    }
}
