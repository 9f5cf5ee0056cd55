package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class DialogAppsPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pickAppRecyclerView;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView title;

  private DialogAppsPickBinding(@NonNull LinearLayout rootView,
          @NonNull RecyclerView pickAppRecyclerView, @NonNull RelativeLayout progressBarLayout,
          @NonNull TextView title) {
    this.rootView = rootView;
    this.pickAppRecyclerView = pickAppRecyclerView;
    this.progressBarLayout = progressBarLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppsPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apps_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppsPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pick_app_recycler_view;
      RecyclerView pickAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickAppRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAppsPickBinding((LinearLayout) rootView, pickAppRecyclerView,
          progressBarLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
