package com.galteto.control.models.vcall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ContactsListAdapter extends ArrayAdapter<VideoContact> {

    public ContactsListAdapter(Context context, List<VideoContact> contacts) {
        super(context, android.R.layout.simple_list_item_1, contacts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
