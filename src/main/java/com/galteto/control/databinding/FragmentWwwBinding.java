package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentWwwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView logRecyclerView;

  @NonNull
  public final TextView noLogsTextView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final SearchView searchButton;

  @NonNull
  public final ImageView settButt;

  @NonNull
  public final Button sortButton;

  private FragmentWwwBinding(@NonNull RelativeLayout rootView,
          @NonNull RecyclerView logRecyclerView, @NonNull TextView noLogsTextView,
          @NonNull SwipeRefreshLayout swipeContainer, @NonNull ProgressBar progressView,
          @NonNull SearchView searchButton, @NonNull ImageView settButt, @NonNull Button sortButton) {
    this.rootView = rootView;
    this.logRecyclerView = logRecyclerView;
    this.noLogsTextView = noLogsTextView;
    this.swipeContainer = swipeContainer;
    this.progressView = progressView;
    this.searchButton = searchButton;
    this.settButt = settButt;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWwwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWwwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_www, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWwwBinding bind(@NonNull View rootView) {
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

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_button;
      SearchView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.sett_butt;
      ImageView settButt = ViewBindings.findChildViewById(rootView, id);
      if (settButt == null) {
        break missingId;
      }

      id = R.id.sort_button;
      Button sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      return new FragmentWwwBinding((RelativeLayout) rootView, logRecyclerView, noLogsTextView,
          swipeContainer, progressView, searchButton, settButt, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
