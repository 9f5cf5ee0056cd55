package com.galteto.control.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.events.DeleteZoneEvent;
import com.galteto.control.events.GeofenceEnabledChangeEvent;
import com.galteto.control.models.configuration.Location;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The zones of the device (list view type 0: name, on/off switch, delete) followed by the suggested zones
 * still to add (type 1: "add home zone"...).
 */
public class LocationsArrayAdapter extends RecyclerView.Adapter<LocationsArrayAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(View view, Location location, int position);

        void onItemLongClick(View view, Location location, int position);
    }

    private final Activity activity;
    private final List<Location> data;
    private OnClickListener onClickListener;

    public LocationsArrayAdapter(Activity activity, List<Location> locations) {
        this.activity = activity;
        this.data = locations != null ? new ArrayList<>(locations) : new ArrayList<>();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView message;
        final TextView subtitle;
        final SwitchCompat enabled;
        final ImageButton remove;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            subtitle = itemView.findViewById(R.id.subtitle);
            enabled = itemView.findViewById(R.id.activate_alarm);
            remove = itemView.findViewById(R.id.remove_button);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.avatar_drugs, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Location location = data.get(position);
        holder.name.setText(location.getName());
        holder.icon.setImageResource(categoryIcon(location.getCategoryId()));
        holder.message.setVisibility(View.GONE);
        holder.subtitle.setVisibility(View.GONE);
        boolean suggestion = location.getListViewType() == 1;
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setVisibility(suggestion ? View.GONE : View.VISIBLE);
        holder.enabled.setChecked(location.isEnabled());
        holder.enabled.setOnCheckedChangeListener((buttonView, isChecked) ->
                EventBus.getDefault().post(new GeofenceEnabledChangeEvent(location, holder.getBindingAdapterPosition(), isChecked)));
        holder.remove.setOnClickListener(v ->
                EventBus.getDefault().post(new DeleteZoneEvent(location, holder.getBindingAdapterPosition())));
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(v, location, holder.getBindingAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemLongClick(v, location, holder.getBindingAdapterPosition());
            }
            return true;
        });
    }

    private static int categoryIcon(int category) {
        switch (category) {
            case 1:
                return R.drawable.ico_zone_empty_home;
            case 2:
                return R.drawable.ico_zone_empty_work;
            case 3:
                return R.drawable.ico_zone_empty_school;
            case 4:
                return R.drawable.ico_zone_empty_shop;
            case 5:
                return R.drawable.ico_zone_empty_park;
            case 6:
                return R.drawable.ico_zone_empty_gym;
            case 7:
                return R.drawable.ico_zone_empty_restaurant;
            default:
                return R.drawable.ico_zone_empty_default;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<Location> getData() {
        return data;
    }

    public void addAll(List<Location> locations) {
        data.addAll(locations);
        notifyDataSetChanged();
    }

    public void remove(Location location) {
        int position = data.indexOf(location);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }
}
