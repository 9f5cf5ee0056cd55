package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.NotificationOption;
import com.galteto.control.models.configuration.Configuration;

import java.util.List;

/** The notification groups of the device, each with an on/off switch; remembers whether one was switched. */
public class NotificationOptionsAdapter extends RecyclerView.Adapter<NotificationOptionsAdapter.ViewHolder> {

    private final List<NotificationOption> options;
    private final Context context;
    private final Configuration configuration;
    private boolean change;

    public NotificationOptionsAdapter(List<NotificationOption> options, Context context, Configuration configuration) {
        this.options = options;
        this.context = context;
        this.configuration = configuration;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final SwitchCompat enabled;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            enabled = itemView.findViewById(R.id.activate_alarm);
            itemView.findViewById(R.id.image).setVisibility(View.GONE);
            itemView.findViewById(R.id.message).setVisibility(View.GONE);
            itemView.findViewById(R.id.subtitle).setVisibility(View.GONE);
            itemView.findViewById(R.id.remove_button).setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.avatar_drugs, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationOption option = options.get(position);
        holder.name.setText(option.getName());
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(option.isEnabled());
        holder.enabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            option.setEnabled(isChecked);
            change = true;
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    public List<NotificationOption> getOptions() {
        return options;
    }

    public boolean isChange() {
        return change;
    }
}
