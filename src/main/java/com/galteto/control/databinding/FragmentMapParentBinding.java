package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.gms.maps.MapView;

public final class FragmentMapParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PushLayoutBinding push;

  @NonNull
  public final Button checkinButton;

  @NonNull
  public final RightMapMenuBinding rightMapMenu;

  @NonNull
  public final LinearLayout batteryOnMap;

  @NonNull
  public final TextView checkinTextView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView checkinIcon;

  private FragmentMapParentBinding(@NonNull RelativeLayout rootView,
          @NonNull PushLayoutBinding push, @NonNull Button checkinButton,
          @NonNull RightMapMenuBinding rightMapMenu, @NonNull LinearLayout batteryOnMap,
          @NonNull TextView checkinTextView, @NonNull MapView mapView,
          @NonNull ImageView checkinIcon) {
    this.rootView = rootView;
    this.push = push;
    this.checkinButton = checkinButton;
    this.rightMapMenu = rightMapMenu;
    this.batteryOnMap = batteryOnMap;
    this.checkinTextView = checkinTextView;
    this.mapView = mapView;
    this.checkinIcon = checkinIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      PushLayoutBinding binding_push = PushLayoutBinding.bind(push);

      id = R.id.checkin_button;
      Button checkinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.right_map_menu;
      View rightMapMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMapMenu == null) {
        break missingId;
      }
      RightMapMenuBinding binding_rightMapMenu = RightMapMenuBinding.bind(rightMapMenu);

      id = R.id.battery_on_map;
      LinearLayout batteryOnMap = ViewBindings.findChildViewById(rootView, id);
      if (batteryOnMap == null) {
        break missingId;
      }

      id = R.id.checkin_text_view;
      TextView checkinTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkinTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.checkin_icon;
      ImageView checkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      return new FragmentMapParentBinding((RelativeLayout) rootView, binding_push, checkinButton,
          binding_rightMapMenu, batteryOnMap, checkinTextView, mapView, checkinIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
