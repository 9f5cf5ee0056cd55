package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.DesktopItemType;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.DesktopItem;
import com.galteto.control.utils.DesktopItemParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The child's installed applications to put on the launcher desktop: a checked application is an APP item of the desktop. */
public class ChooseAppAdapter extends RecyclerView.Adapter<ChooseAppAdapter.ViewHolder> {

    public interface OnAppClickListener {
        void onAppClick(Application application);
    }

    private final Context context;
    private final ArrayList<Application> applications;
    private final ArrayList<DesktopItem> configurationList;
    private final OnAppClickListener onAppClickListener;
    private final boolean checkable;

    public ChooseAppAdapter(Context context, ArrayList<Application> applications, ArrayList<DesktopItem> configurationList,
                            OnAppClickListener onAppClickListener, boolean checkable) {
        this.context = context;
        this.applications = applications;
        this.configurationList = configurationList;
        this.onAppClickListener = onAppClickListener;
        this.checkable = checkable;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            name = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.choose_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Application application = applications.get(position);
        holder.name.setText(application.getDisplayName());
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(findItem(application) != null);
        holder.itemView.setOnClickListener(v -> {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            onAppChecked(application, holder.checkBox.isChecked());
            onAppClickListener.onAppClick(application);
        });
    }

    private void onAppChecked(Application application, boolean checked) {
        DesktopItem item = findItem(application);
        if (checked && item == null) {
            DesktopItem appItem = new DesktopItem(DesktopItemType.APP, application.getDisplayName());
            Map<String, String> params = new HashMap<>();
            params.put(DesktopItemParams.PACKAGE_NAME, application.getName());
            appItem.setParams(params);
            configurationList.add(appItem);
        } else if (!checked && item != null) {
            configurationList.remove(item);
        }
    }

    private DesktopItem findItem(Application application) {
        Iterator<DesktopItem> iterator = configurationList.iterator();
        while (iterator.hasNext()) {
            DesktopItem item = iterator.next();
            if (item.getType() == DesktopItemType.APP && item.getParams() != null
                    && application.getName() != null && application.getName().equals(item.getParams().get(DesktopItemParams.PACKAGE_NAME))) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    public ArrayList<DesktopItem> getConfigurationList() {
        return configurationList;
    }
}
