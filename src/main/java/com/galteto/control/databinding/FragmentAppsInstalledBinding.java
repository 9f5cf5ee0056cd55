package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentAppsInstalledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView logRecyclerView;

  @NonNull
  public final TextView noLogsTextView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentAppsInstalledBinding(@NonNull RelativeLayout rootView,
          @NonNull RecyclerView logRecyclerView, @NonNull TextView noLogsTextView,
          @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.logRecyclerView = logRecyclerView;
    this.noLogsTextView = noLogsTextView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apps_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsInstalledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.log_recycler_view;
      RecyclerView logRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_logs_text_view;
      TextView noLogsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLogsTextView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentAppsInstalledBinding((RelativeLayout) rootView, logRecyclerView,
          noLogsTextView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
