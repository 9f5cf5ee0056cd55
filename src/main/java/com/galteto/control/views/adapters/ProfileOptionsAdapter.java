package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.models.ProfileOption;

import java.util.List;

/** The options of a profile's settings screen, one row each; a click opens the option's screen. */
public class ProfileOptionsAdapter extends RecyclerView.Adapter<ProfileOptionsAdapter.ViewHolder> {

    private final List<ProfileOption> options;
    private final Context context;
    private final AdapterView.OnItemClickListener onItemClickListener;

    public ProfileOptionsAdapter(List<ProfileOption> options, Context context, AdapterView.OnItemClickListener onItemClickListener) {
        this.options = options;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView);
            itemView.findViewById(R.id.icon).setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.textandicon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(titleOf(options.get(position).getProfileScreen()));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            onItemClickListener.onItemClick(null, v, pos, pos);
        });
    }

    public ProfileOption getItem(int position) {
        return position >= 0 && position < options.size() ? options.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    private static int titleOf(ProfileScreen screen) {
        switch (screen) {
            case DEVICE_PROFILE:
                return R.string.device_profile;
            case VEHICLE_DATA:
                return R.string.vehicle_data_title;
            case DEVICE_ZONES:
                return R.string.zones;
            case PARENTAL_CONTACTS:
            case WATCH_CONTACTS:
                return R.string.contacts;
            case PARENTAL_APPS:
                return R.string.apps;
            case ADVANCED_SETTINGS:
            case ADVANCED_SETTINGS_WATCH:
                return R.string.advanced_settings;
            case ADVANCED_SIM_SETTINGS:
                return R.string.sim_settings;
            case HEALTH:
                return R.string.health;
            case WATCH_ALARMS:
                return R.string.alarms;
            case EXTEND:
                return R.string.extend_access;
            case TURN_OFF:
                return R.string.turnOffDevice;
            case BLOCK_DEVICE:
                return R.string.block;
            case UNBLOCK_DEVICE:
                return R.string.unblock;
            case LIMITS:
                return R.string.limits_title;
            case ACTIVITIES:
                return R.string.activities;
            case DRUGS_REMINDER:
            case DRUGS_REMINDER_EXTENDED:
                return R.string.med_reminder;
            case LESSON_PLAN:
                return R.string.lessonPlan;
            case AUTO_STATS:
                return R.string.auto_stats_reports;
            case QR_SCREEN:
                return R.string.option_qr_screen;
            case DND:
                return R.string.option_dnd;
            case DND_DISABLE:
                return R.string.option_dnd_disable;
            case LESSON:
                return R.string.option_lesson;
            case LESSON_DISABLE:
                return R.string.option_lesson_disable;
            case REMOVE_DEVICE:
                return R.string.option_remove_device;
            case REMOVE_BT:
                return R.string.option_remove_bt;
            case FEATURE_SOUND_PROFILING_ON:
                return R.string.option_sound_profiling_on;
            case FEATURE_SOUND_PROFILING_OFF:
                return R.string.option_sound_profiling_off;
            case DND_SCHEDULE:
            case DND_SCHEDULE_ENABLED:
                return R.string.option_dnd_schedule;
            case DEVICE_FIND:
            case PC_DEVICE_FIND:
                return R.string.option_device_find;
            case WWW_PROTECTION:
                return R.string.option_www_protection;
            case PIN_CHANGE:
                return R.string.option_pin_change;
            case HIDE_PROFILE:
                return R.string.option_hide_profile;
            case HOLTER_MODE:
                return R.string.option_holter_mode;
            case HOLTER_MODE_ON:
                return R.string.option_holter_mode_on;
            case LAUNCHER:
                return R.string.option_launcher;
            default:
                return R.string.option_step_alerts;
        }
    }
}
