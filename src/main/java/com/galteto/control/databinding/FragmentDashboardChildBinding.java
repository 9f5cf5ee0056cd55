package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class FragmentDashboardChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PushLayoutBinding push;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ProgressBar locationUpdateProgress;

  @NonNull
  public final RecyclerView mainViews;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout childFragmentAPP;

  @NonNull
  public final FrameLayout childFragmentAPPMAIN;

  @NonNull
  public final FrameLayout childFragmentAPPSTATS;

  @NonNull
  public final FrameLayout childFragmentMAP;

  @NonNull
  public final FrameLayout childFragmentSEVENDAYS;

  @NonNull
  public final FrameLayout childFragmentWWW;

  @NonNull
  public final FrameLayout childFragmentYT;

  @NonNull
  public final FrameLayout childFragmentSTATS;

  @NonNull
  public final SwipeLayout push2;

  private FragmentDashboardChildBinding(@NonNull RelativeLayout rootView,
          @NonNull PushLayoutBinding push, @NonNull SwipeRefreshLayout swipeContainer,
          @NonNull ProgressBar locationUpdateProgress, @NonNull RecyclerView mainViews,
          @NonNull ProgressBar progress, @NonNull FrameLayout childFragmentAPP,
          @NonNull FrameLayout childFragmentAPPMAIN, @NonNull FrameLayout childFragmentAPPSTATS,
          @NonNull FrameLayout childFragmentMAP, @NonNull FrameLayout childFragmentSEVENDAYS,
          @NonNull FrameLayout childFragmentWWW, @NonNull FrameLayout childFragmentYT,
          @NonNull FrameLayout childFragmentSTATS, @NonNull SwipeLayout push2) {
    this.rootView = rootView;
    this.push = push;
    this.swipeContainer = swipeContainer;
    this.locationUpdateProgress = locationUpdateProgress;
    this.mainViews = mainViews;
    this.progress = progress;
    this.childFragmentAPP = childFragmentAPP;
    this.childFragmentAPPMAIN = childFragmentAPPMAIN;
    this.childFragmentAPPSTATS = childFragmentAPPSTATS;
    this.childFragmentMAP = childFragmentMAP;
    this.childFragmentSEVENDAYS = childFragmentSEVENDAYS;
    this.childFragmentWWW = childFragmentWWW;
    this.childFragmentYT = childFragmentYT;
    this.childFragmentSTATS = childFragmentSTATS;
    this.push2 = push2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      PushLayoutBinding binding_push = PushLayoutBinding.bind(push);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.location_update_progress;
      ProgressBar locationUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateProgress == null) {
        break missingId;
      }

      id = R.id.main_views;
      RecyclerView mainViews = ViewBindings.findChildViewById(rootView, id);
      if (mainViews == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.child_fragment_APP;
      FrameLayout childFragmentAPP = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentAPP == null) {
        break missingId;
      }

      id = R.id.child_fragment_APP_MAIN;
      FrameLayout childFragmentAPPMAIN = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentAPPMAIN == null) {
        break missingId;
      }

      id = R.id.childFragmentAPPSTATS;
      FrameLayout childFragmentAPPSTATS = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentAPPSTATS == null) {
        break missingId;
      }

      id = R.id.child_fragment_MAP;
      FrameLayout childFragmentMAP = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentMAP == null) {
        break missingId;
      }

      id = R.id.child_fragment_SEVEN_DAYS;
      FrameLayout childFragmentSEVENDAYS = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentSEVENDAYS == null) {
        break missingId;
      }

      id = R.id.child_fragment_WWW;
      FrameLayout childFragmentWWW = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentWWW == null) {
        break missingId;
      }

      id = R.id.child_fragment_YT;
      FrameLayout childFragmentYT = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentYT == null) {
        break missingId;
      }

      id = R.id.child_fragment_STATS;
      FrameLayout childFragmentSTATS = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentSTATS == null) {
        break missingId;
      }

      id = R.id.push2;
      SwipeLayout push2 = ViewBindings.findChildViewById(rootView, id);
      if (push2 == null) {
        break missingId;
      }

      return new FragmentDashboardChildBinding((RelativeLayout) rootView, binding_push,
          swipeContainer, locationUpdateProgress, mainViews, progress, childFragmentAPP,
          childFragmentAPPMAIN, childFragmentAPPSTATS, childFragmentMAP, childFragmentSEVENDAYS,
          childFragmentWWW, childFragmentYT, childFragmentSTATS, push2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
