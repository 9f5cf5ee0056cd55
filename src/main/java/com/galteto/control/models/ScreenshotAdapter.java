package com.galteto.control.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.databinding.ScrenshotAdapterBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotHolder> {

    private final List<String> screenshots;
    private final Picasso picasso;
    private final Context context;

    public ScreenshotAdapter(List<String> screenshots, Picasso picasso, Context context) {
        this.screenshots = screenshots;
        this.picasso = picasso;
        this.context = context;
    }

    @NonNull
    @Override
    public ScreenshotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenshotHolder(ScrenshotAdapterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenshotHolder holder, int position) {
        picasso.load(screenshots.get(position)).into(holder.binding.image);
    }

    @Override
    public int getItemCount() {
        return screenshots.size();
    }

    static class ScreenshotHolder extends RecyclerView.ViewHolder {

        final ScrenshotAdapterBinding binding;

        ScreenshotHolder(ScrenshotAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
