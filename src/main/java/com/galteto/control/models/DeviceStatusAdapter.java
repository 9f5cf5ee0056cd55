package com.galteto.control.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DeviceStatusAdapter extends RecyclerView.Adapter<DeviceStatusAdapter.StatusHolder> {

    private final List<String> statuses;
    private final List<Boolean> done;
    private final Context context;
    private final String currentStatus;

    public DeviceStatusAdapter(List<String> statuses, List<Boolean> done, Context context, String currentStatus, SharedPreferences sharedPreferences) {
        this.statuses = statuses;
        this.done = done;
        this.context = context;
        this.currentStatus = currentStatus;
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        String status = statuses.get(position);
        holder.text.setText(done.get(position) ? "\u2713 " + status : status);
        holder.text.setTypeface(null, status.equals(currentStatus) ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setAlpha(done.get(position) || status.equals(currentStatus) ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    static class StatusHolder extends RecyclerView.ViewHolder {

        final TextView text;

        StatusHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
