package com.galteto.control.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galteto.control.databinding.ParentProfileItemBinding;
import com.galteto.control.models.ParentProfile;
import com.galteto.control.utils.ImageHelper;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/** A parent's profile in an account alias row: avatar, name and the day the profile was added. */
public class ParentProfileViewItem extends FrameLayout {

    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("d MMM yyyy");

    public ParentProfileViewItem(Context context, ParentProfile profile, ImageHelper imageHelper) {
        super(context);
        ParentProfileItemBinding binding = ParentProfileItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.parentProfileName.setText(profile.getName());
        if (profile.getCreatedDate() != null) {
            binding.parentProfileDate.setText(dateTimeDayFormatter.print(new DateTime(profile.getCreatedDate())));
        }
        try {
            String parentImageUUID = imageHelper.getProfileImageUuid(profile.getDeviceId());
            if (parentImageUUID != null) {
                imageHelper.loadProfileImage(profile.getDeviceId(), parentImageUUID, binding.parentProfileAvatar);
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }
}
