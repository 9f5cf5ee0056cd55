/*
 * Binds parent profiles into RecyclerView rows showing each profile's name and, when ImageHelper
 * knows an image id for the profile's device, its avatar. As in the alias adapter,
 * onCreateViewHolder stores the inflated binding in a field that the ViewHolder constructor then
 * reads, so the two must run back to back.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.databinding.ParentProfileItemBinding;
import com.galteto.control.models.ParentProfile;
import com.galteto.control.utils.ImageHelper;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class AccountParentsAdapter extends RecyclerView.Adapter<AccountParentsAdapter.ViewHolder> {
    private final List<ParentProfile> data;
    private final LayoutInflater layoutInflater;
    ImageHelper imageHelper;
    /**
     * Only the latest inflated binding; each new ViewHolder copies its views out of it during
     * construction.
     */
    private ParentProfileItemBinding binding;
    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("d MMM yyyy");
    private Context context;

    public AccountParentsAdapter(Context context, List<ParentProfile> data, ImageHelper imageHelper) {
        this.imageHelper = imageHelper;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = data.get(position).getName();
        // A missing name shows as the literal text null.
        holder.name.setText(name == null ? "null" : name);
        try {
            // The avatar is looked up by the profile's device id; with a null UUID no load is
            // started and the avatar view is not touched.
            String parentImageUUID = imageHelper.getProfileImageUuid(data.get(position).getDeviceId());
            if (parentImageUUID != null) {
                imageHelper.loadProfileImage(data.get(position).getDeviceId(), parentImageUUID, holder.parentProfileAvatar);
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ParentProfileItemBinding.inflate(layoutInflater);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public ParentProfile getItemAtPos(int position) {
        return data.get(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;

        ImageView parentProfileAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            name = binding.parentProfileName;
            date = binding.parentProfileDate;
            parentProfileAvatar = binding.parentProfileAvatar;
        }

    }
}
