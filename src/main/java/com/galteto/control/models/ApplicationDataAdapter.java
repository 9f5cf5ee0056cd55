package com.galteto.control.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.galteto.control.enums.AccessType;
import com.galteto.control.events.ApplicationSwitchChanged;
import com.galteto.control.events.EditTimeEvent;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import de.codecrafters.tableview.model.TableColumnWeightModel;

public class ApplicationDataAdapter extends BaseAdapter {

    private final Context context;
    private final List<Application> applications;
    private final SortableAppTableView tableView;
    private final View.OnClickListener onAccessChanged;

    public ApplicationDataAdapter(Context context, List<Application> applications, SortableAppTableView tableView,
                                  Configuration configuration, FragmentManager fragmentManager, View.OnClickListener onAccessChanged) {
        this.context = context;
        this.applications = applications;
        this.tableView = tableView;
        this.onAccessChanged = onAccessChanged;
    }

    /** Orders the rows (the table's sort by a column). */
    public void sort(Comparator<Application> comparator) {
        Collections.sort(applications, comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return applications.size();
    }

    @Override
    public Application getItem(int position) {
        return applications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Application application = getItem(position);
        TableColumnWeightModel columns = tableView.getColumnModel();
        LinearLayout row = new LinearLayout(context);

        ImageView icon = new ImageView(context);
        TextView name = new TextView(context);
        name.setText(application.getDisplayName());
        TextView installDate = new TextView(context);
        if (application.getInstallDateTime() != null) {
            installDate.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(application.getInstallDateTime()));
        }
        SwitchCompat access = new SwitchCompat(context);
        access.setChecked(application.getAccessType() != AccessType.DISABLED);
        access.setOnCheckedChangeListener((button, isChecked) -> {
            EventBus.getDefault().post(new ApplicationSwitchChanged(application, isChecked));
            onAccessChanged.onClick(button);
        });

        View[] cells = {icon, name, installDate, access};
        for (int column = 0; column < cells.length; column++) {
            row.addView(cells[column], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    columns == null ? 1 : columns.getColumnWeight(column)));
        }
        row.setOnClickListener(view -> EventBus.getDefault().post(new EditTimeEvent(application, null, false)));
        return row;
    }
}
