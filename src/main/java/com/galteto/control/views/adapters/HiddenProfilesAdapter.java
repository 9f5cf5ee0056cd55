package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.BasicProfileInfo;
import com.galteto.control.utils.ImageHelper;

import java.util.ArrayList;

/** The family's profiles with a switch each: a profile switched off is hidden in the app. */
public class HiddenProfilesAdapter extends RecyclerView.Adapter<HiddenProfilesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<BasicProfileInfo> list;
    private final ImageHelper imageHelper;
    private boolean wasDataChanged;

    public HiddenProfilesAdapter(Context context, ArrayList<BasicProfileInfo> list, ImageHelper imageHelper) {
        this.context = context;
        this.list = list;
        this.imageHelper = imageHelper;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final SwitchCompat visible;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.title);
            visible = itemView.findViewById(R.id.activate_alarm);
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
        BasicProfileInfo profile = list.get(position);
        holder.name.setText(profile.getName());
        if (profile.getProfileImageUuid() != null) {
            imageHelper.loadProfileImage(profile.getDeviceId(), profile.getProfileImageUuid(), holder.avatar);
        }
        holder.visible.setOnCheckedChangeListener(null);
        holder.visible.setChecked(!profile.isHiddenProfile());
        holder.visible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            profile.setHiddenProfile(!isChecked);
            wasDataChanged = true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ArrayList<BasicProfileInfo> getList() {
        return list;
    }

    public boolean isWasDataChanged() {
        return wasDataChanged;
    }
}
