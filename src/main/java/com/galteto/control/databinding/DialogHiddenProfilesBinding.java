package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class DialogHiddenProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hiddenProfilesRecyclerView;

  private DialogHiddenProfilesBinding(@NonNull LinearLayout rootView,
          @NonNull RecyclerView hiddenProfilesRecyclerView) {
    this.rootView = rootView;
    this.hiddenProfilesRecyclerView = hiddenProfilesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHiddenProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHiddenProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hidden_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHiddenProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hidden_profiles_recycler_view;
      RecyclerView hiddenProfilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenProfilesRecyclerView == null) {
        break missingId;
      }

      return new DialogHiddenProfilesBinding((LinearLayout) rootView, hiddenProfilesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
