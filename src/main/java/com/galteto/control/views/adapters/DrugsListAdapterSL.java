package com.galteto.control.views.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.utils.ImageUtils;
import com.galteto.control.utils.SilverLinkUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * The medicine reminders of a senior phone: photo, name, dose and hours, an on/off switch and delete.
 * Row actions go to the listener: "edit" (row click), "enabled" (switch) and "delete".
 */
public class DrugsListAdapterSL extends RecyclerView.Adapter<DrugsListAdapterSL.ViewHolder> {

    public interface OnItemActionListener {
        void onItemAction(String action, Remainder remainder, int position);
    }

    private final List<Remainder> remainders;
    private final Context context;
    private final Picasso picasso;
    private final SharedPreferences sharedPreferences;
    private final OnItemActionListener onItemActionListener;

    public DrugsListAdapterSL(List<Remainder> remainders, Context context, Picasso picasso, SharedPreferences sharedPreferences,
                              OnItemActionListener onItemActionListener) {
        this.remainders = remainders;
        this.context = context;
        this.picasso = picasso;
        this.sharedPreferences = sharedPreferences;
        this.onItemActionListener = onItemActionListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SwitchCompat enabled;
        final ImageView photo;
        final TextView name;
        final TextView dose;
        final TextView hours;
        final ImageButton remove;

        public ViewHolder(View itemView) {
            super(itemView);
            enabled = itemView.findViewById(R.id.activate_alarm);
            photo = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.title);
            dose = itemView.findViewById(R.id.message);
            hours = itemView.findViewById(R.id.subtitle);
            remove = itemView.findViewById(R.id.remove_button);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.avatar_drugs, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Remainder remainder = remainders.get(position);
        holder.name.setText(remainder.getName());
        if (remainder.getPhotoUUID() != null) {
            ImageUtils.loadImage(holder.photo, remainder.getPhotoUUID(), picasso, sharedPreferences, context);
        } else {
            holder.photo.setImageResource(R.drawable.pills_icon);
        }
        if (remainder.getDoseValue() != null) {
            holder.dose.setText(remainder.getDoseValue() + " " + SilverLinkUtils.getDoseUnitName(remainder.getDose(), context));
            holder.dose.setVisibility(View.VISIBLE);
        } else {
            holder.dose.setVisibility(View.GONE);
        }
        holder.hours.setText(hours(remainder.getDaySecondsList()));
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(remainder.isEnabled());
        holder.enabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            remainder.setEnabled(isChecked);
            onItemActionListener.onItemAction("enabled", remainder, holder.getBindingAdapterPosition());
        });
        holder.remove.setOnClickListener(v -> onItemActionListener.onItemAction("delete", remainder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnClickListener(v -> onItemActionListener.onItemAction("edit", remainder, holder.getBindingAdapterPosition()));
    }

    /** The hours of the doses, "08:00, 20:00". */
    private static String hours(Integer[] daySecondsList) {
        StringBuilder out = new StringBuilder();
        if (daySecondsList != null) {
            for (Integer daySeconds : daySecondsList) {
                if (daySeconds == null) {
                    continue;
                }
                if (out.length() > 0) {
                    out.append(", ");
                }
                out.append(String.format(Locale.US, "%02d:%02d", daySeconds / 3600, daySeconds % 3600 / 60));
            }
        }
        return out.toString();
    }

    @Override
    public int getItemCount() {
        return remainders == null ? 0 : remainders.size();
    }
}
