// Stand-in for SortableTableView (de.codecrafters.tableview, not served by the registry): the
// relative widths of a table's columns (default weight 1).
package de.codecrafters.tableview.model;

import java.util.HashMap;
import java.util.Map;

public class TableColumnWeightModel {
    private final Map<Integer, Integer> columnWeights = new HashMap<>();
    private int columnCount;

    public TableColumnWeightModel(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setColumnWeight(int columnIndex, int columnWeight) {
        columnWeights.put(columnIndex, columnWeight);
    }

    public int getColumnWeight(int columnIndex) {
        Integer weight = columnWeights.get(columnIndex);
        return weight == null ? 1 : weight;
    }
}
