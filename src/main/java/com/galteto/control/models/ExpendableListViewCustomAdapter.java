package com.galteto.control.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.galteto.control.databinding.ApplicationsChildRowBinding;
import com.galteto.control.databinding.ApplicationsGroupRowBinding;
import com.galteto.control.enums.AccessType;
import com.galteto.control.events.EditTimeEvent;
import com.galteto.control.events.GroupSwitchChanged;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.ApplicationGroup;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ExpendableListViewCustomAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ApplicationGroup> groups;

    public ExpendableListViewCustomAdapter(Context context, List<ApplicationGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getApplicationList().size();
    }

    @Override
    public ApplicationGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Application getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getApplicationList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ApplicationsGroupRowBinding binding = ApplicationsGroupRowBinding.inflate(LayoutInflater.from(context), parent, false);
        ApplicationGroup group = getGroup(groupPosition);
        binding.dataItemName.setText(group.getGroupId());
        binding.dataItemArrow.setRotation(isExpanded ? 180f : 0f);
        boolean allowed = false;
        for (Application application : group.getApplicationList()) {
            allowed |= application.getAccessType() != AccessType.DISABLED;
        }
        binding.groupSwitch.setChecked(allowed);
        binding.groupSwitch.setOnCheckedChangeListener((button, isChecked) ->
                EventBus.getDefault().post(new GroupSwitchChanged(group.getApplicationList(), isChecked)));
        binding.groupLayout.setOnLongClickListener(view -> {
            EventBus.getDefault().post(new EditTimeEvent(null, group, true));
            return true;
        });
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ApplicationsChildRowBinding binding = ApplicationsChildRowBinding.inflate(LayoutInflater.from(context), parent, false);
        Application application = getChild(groupPosition, childPosition);
        binding.appName.setText(application.getDisplayName());
        binding.accessTypeText.setText(application.getAccessType() == null ? "" : application.getAccessType().toString());
        binding.itemLayout.setOnClickListener(view ->
                EventBus.getDefault().post(new EditTimeEvent(application, null, false)));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
