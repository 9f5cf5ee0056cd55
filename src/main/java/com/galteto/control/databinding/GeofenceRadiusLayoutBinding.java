package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class GeofenceRadiusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar locationSlider;

  @NonNull
  public final TextView sliderTextview;

  private GeofenceRadiusLayoutBinding(@NonNull LinearLayout rootView,
          @NonNull AppCompatSeekBar locationSlider, @NonNull TextView sliderTextview) {
    this.rootView = rootView;
    this.locationSlider = locationSlider;
    this.sliderTextview = sliderTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceRadiusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceRadiusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.geofence_radius_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceRadiusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_slider;
      AppCompatSeekBar locationSlider = ViewBindings.findChildViewById(rootView, id);
      if (locationSlider == null) {
        break missingId;
      }

      id = R.id.slider_textview;
      TextView sliderTextview = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextview == null) {
        break missingId;
      }

      return new GeofenceRadiusLayoutBinding((LinearLayout) rootView, locationSlider, sliderTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
