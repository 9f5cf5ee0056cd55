package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.databinding.FilterLimitLayoutDurBinding;
import com.galteto.control.models.configuration.AccessTime;

import java.util.List;

/**
 * The daily time limits of a week, a row a day (Monday first): the day and its limit. A click opens the
 * hours/minutes dialog of that day; the new limit is kept in the access time and saveChanges is called.
 */
public class LimitWeekAdapterWithDur extends RecyclerView.Adapter<LimitWeekAdapterWithDur.ViewHolder> {

    private final Context context;
    private List<AccessTime> globalAccessTime;
    private final String[] days;
    private final String[] longDays;
    private final View.OnClickListener saveChanges;

    public LimitWeekAdapterWithDur(Context context, List<AccessTime> globalAccessTime, String[] days, String[] longDays,
                                   View.OnClickListener saveChanges) {
        this.context = context;
        this.globalAccessTime = globalAccessTime;
        this.days = days;
        this.longDays = longDays;
        this.saveChanges = saveChanges;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView limit;

        public ViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.title);
            limit = itemView.findViewById(R.id.subtitle);
            itemView.findViewById(R.id.image).setVisibility(View.GONE);
            itemView.findViewById(R.id.message).setVisibility(View.GONE);
            itemView.findViewById(R.id.activate_alarm).setVisibility(View.GONE);
            itemView.findViewById(R.id.remove_button).setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.avatar_drugs, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccessTime accessTime = globalAccessTime.get(position);
        holder.day.setText(days[position % days.length]);
        holder.limit.setText(formatDuration(accessTime.getDuration()));
        holder.itemView.setOnClickListener(v -> showLimitDialog(holder.getBindingAdapterPosition(), v));
    }

    private static String formatDuration(int seconds) {
        return seconds / 3600 + "h " + seconds % 3600 / 60 + "m";
    }

    private void showLimitDialog(int position, View row) {
        AccessTime accessTime = globalAccessTime.get(position);
        FilterLimitLayoutDurBinding dialogBinding = FilterLimitLayoutDurBinding.inflate(LayoutInflater.from(context));
        dialogBinding.forDay.setText(context.getString(R.string.chng_limit) + " " + longDays[position % longDays.length]);
        AppCompatSeekBar hours = dialogBinding.seekBarSetMaxSpeed;
        AppCompatSeekBar minutes = dialogBinding.seekBarSetMaxSpeed2;
        hours.setMax(24 - 1);
        minutes.setMax(60 - 1);
        hours.setProgress(Math.min(accessTime.getDuration() / 3600, 24 - 1));
        minutes.setProgress(accessTime.getDuration() % 3600 / 60);
        dialogBinding.speed.setText(hours.getProgress() + "h");
        dialogBinding.speed2.setText(minutes.getProgress() + "m");
        hours.setOnSeekBarChangeListener(new SeekBarText(dialogBinding.speed, "h"));
        minutes.setOnSeekBarChangeListener(new SeekBarText(dialogBinding.speed2, "m"));
        new AlertDialog.Builder(context, R.style.Dialog_Alert)
                .setView(dialogBinding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    accessTime.setDuration(hours.getProgress() * 3600 + minutes.getProgress() * 60);
                    notifyItemChanged(position);
                    saveChanges.onClick(row);
                })
                .show();
    }

    /** Shows a seek bar's value with its unit. */
    private static class SeekBarText implements SeekBar.OnSeekBarChangeListener {
        private final TextView text;
        private final String unit;

        SeekBarText(TextView text, String unit) {
            this.text = text;
            this.unit = unit;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            text.setText(progress + unit);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @Override
    public int getItemCount() {
        return globalAccessTime == null ? 0 : globalAccessTime.size();
    }

    public List<AccessTime> getGlobalAccessTime() {
        return globalAccessTime;
    }

    public void setGlobalAccessTime(List<AccessTime> globalAccessTime) {
        this.globalAccessTime = globalAccessTime;
    }
}
