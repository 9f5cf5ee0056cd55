package com.galteto.control.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** Adapters of the check-in statuses' choices. */
public class CheckinStatusAdapter {

    /** A grid of color dots ("#RRGGBB"); the selected color has a ring. */
    public static class ColorAdapter extends ArrayAdapter<String> {

        private static final int DOT_SIZE_DP = 40;

        private final int resource;
        private String selectedColor;

        public ColorAdapter(Context context, int resource, List<String> colors) {
            super(context, resource, colors);
            this.resource = resource;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
                int size = (int) (DOT_SIZE_DP * getContext().getResources().getDisplayMetrics().density);
                convertView.setMinimumWidth(size);
                convertView.setMinimumHeight(size);
            }
            String color = getItem(position);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor(color));
            if (color.equalsIgnoreCase(selectedColor)) {
                dot.setStroke((int) (3 * getContext().getResources().getDisplayMetrics().density), Color.BLACK);
            }
            convertView.setBackground(dot);
            return convertView;
        }
    }
}
