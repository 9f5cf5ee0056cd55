package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ParentProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView parentProfileAvatar;

  @NonNull
  public final TextView parentProfileDate;

  @NonNull
  public final TextView parentProfileName;

  private ParentProfileItemBinding(@NonNull LinearLayout rootView,
          @NonNull ImageView parentProfileAvatar, @NonNull TextView parentProfileDate,
          @NonNull TextView parentProfileName) {
    this.rootView = rootView;
    this.parentProfileAvatar = parentProfileAvatar;
    this.parentProfileDate = parentProfileDate;
    this.parentProfileName = parentProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parent_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_profile_avatar;
      ImageView parentProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (parentProfileAvatar == null) {
        break missingId;
      }

      id = R.id.parent_profile_date;
      TextView parentProfileDate = ViewBindings.findChildViewById(rootView, id);
      if (parentProfileDate == null) {
        break missingId;
      }

      id = R.id.parent_profile_name;
      TextView parentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (parentProfileName == null) {
        break missingId;
      }

      return new ParentProfileItemBinding((LinearLayout) rootView, parentProfileAvatar,
          parentProfileDate, parentProfileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
