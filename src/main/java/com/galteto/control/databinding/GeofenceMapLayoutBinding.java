package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.gms.maps.MapView;

public final class GeofenceMapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView searchArea;

  @NonNull
  public final ImageView transparentMapCover;

  @NonNull
  public final ImageView transparentMapCoverWithIcon;

  private GeofenceMapLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MapView map,
          @NonNull ImageView searchArea, @NonNull ImageView transparentMapCover,
          @NonNull ImageView transparentMapCoverWithIcon) {
    this.rootView = rootView;
    this.map = map;
    this.searchArea = searchArea;
    this.transparentMapCover = transparentMapCover;
    this.transparentMapCoverWithIcon = transparentMapCoverWithIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.geofence_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceMapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.search_area;
      ImageView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.transparent_map_cover;
      ImageView transparentMapCover = ViewBindings.findChildViewById(rootView, id);
      if (transparentMapCover == null) {
        break missingId;
      }

      id = R.id.transparent_map_cover_with_icon;
      ImageView transparentMapCoverWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (transparentMapCoverWithIcon == null) {
        break missingId;
      }

      return new GeofenceMapLayoutBinding((RelativeLayout) rootView, map, searchArea,
          transparentMapCover, transparentMapCoverWithIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
