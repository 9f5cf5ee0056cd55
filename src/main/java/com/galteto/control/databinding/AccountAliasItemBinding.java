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

public final class AccountAliasItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout profilesContainer;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView sharedTit;

  private AccountAliasItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
          @NonNull TextView name, @NonNull LinearLayout profilesContainer,
          @NonNull ImageView remove, @NonNull TextView sharedTit) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.profilesContainer = profilesContainer;
    this.remove = remove;
    this.sharedTit = sharedTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountAliasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAliasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_alias_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAliasItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profiles_container;
      LinearLayout profilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilesContainer == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.shared_tit;
      TextView sharedTit = ViewBindings.findChildViewById(rootView, id);
      if (sharedTit == null) {
        break missingId;
      }

      return new AccountAliasItemBinding((LinearLayout) rootView, date, name, profilesContainer,
          remove, sharedTit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
