package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class RightMapMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton followCamera;

  @NonNull
  public final ImageButton infoMap;

  @NonNull
  public final ImageButton mapsLink;

  @NonNull
  public final ImageButton mapsMyLocation;

  @NonNull
  public final ImageButton mapsType;

  @NonNull
  public final ImageButton mapsZoomIn;

  @NonNull
  public final ImageButton mapsZoomOut;

  private RightMapMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton followCamera,
          @NonNull ImageButton infoMap, @NonNull ImageButton mapsLink,
          @NonNull ImageButton mapsMyLocation, @NonNull ImageButton mapsType,
          @NonNull ImageButton mapsZoomIn, @NonNull ImageButton mapsZoomOut) {
    this.rootView = rootView;
    this.followCamera = followCamera;
    this.infoMap = infoMap;
    this.mapsLink = mapsLink;
    this.mapsMyLocation = mapsMyLocation;
    this.mapsType = mapsType;
    this.mapsZoomIn = mapsZoomIn;
    this.mapsZoomOut = mapsZoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightMapMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightMapMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_map_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightMapMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.follow_camera;
      ImageButton followCamera = ViewBindings.findChildViewById(rootView, id);
      if (followCamera == null) {
        break missingId;
      }

      id = R.id.info_map;
      ImageButton infoMap = ViewBindings.findChildViewById(rootView, id);
      if (infoMap == null) {
        break missingId;
      }

      id = R.id.mapsLink;
      ImageButton mapsLink = ViewBindings.findChildViewById(rootView, id);
      if (mapsLink == null) {
        break missingId;
      }

      id = R.id.maps_my_location;
      ImageButton mapsMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapsMyLocation == null) {
        break missingId;
      }

      id = R.id.maps_type;
      ImageButton mapsType = ViewBindings.findChildViewById(rootView, id);
      if (mapsType == null) {
        break missingId;
      }

      id = R.id.maps_zoom_in;
      ImageButton mapsZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mapsZoomIn == null) {
        break missingId;
      }

      id = R.id.maps_zoom_out;
      ImageButton mapsZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mapsZoomOut == null) {
        break missingId;
      }

      return new RightMapMenuBinding((LinearLayout) rootView, followCamera, infoMap, mapsLink,
          mapsMyLocation, mapsType, mapsZoomIn, mapsZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
