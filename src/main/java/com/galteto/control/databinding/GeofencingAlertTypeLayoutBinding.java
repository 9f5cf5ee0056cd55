package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class GeofencingAlertTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox geofenceAlertIn;

  @NonNull
  public final CheckBox geofenceAlertNotIn;

  @NonNull
  public final CheckBox geofenceAlertOut;

  @NonNull
  public final CheckBox geofenceSound;

  @NonNull
  public final LinearLayout inLayout;

  @NonNull
  public final LinearLayout notInLayout;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final CheckBox silentCheck;

  @NonNull
  public final LinearLayout silentLayout;

  @NonNull
  public final TextView silentText;

  @NonNull
  public final TextView soundText;

  private GeofencingAlertTypeLayoutBinding(@NonNull LinearLayout rootView,
          @NonNull CheckBox geofenceAlertIn, @NonNull CheckBox geofenceAlertNotIn,
          @NonNull CheckBox geofenceAlertOut, @NonNull CheckBox geofenceSound,
          @NonNull LinearLayout inLayout, @NonNull LinearLayout notInLayout,
          @NonNull LinearLayout outLayout, @NonNull CheckBox silentCheck,
          @NonNull LinearLayout silentLayout, @NonNull TextView silentText,
          @NonNull TextView soundText) {
    this.rootView = rootView;
    this.geofenceAlertIn = geofenceAlertIn;
    this.geofenceAlertNotIn = geofenceAlertNotIn;
    this.geofenceAlertOut = geofenceAlertOut;
    this.geofenceSound = geofenceSound;
    this.inLayout = inLayout;
    this.notInLayout = notInLayout;
    this.outLayout = outLayout;
    this.silentCheck = silentCheck;
    this.silentLayout = silentLayout;
    this.silentText = silentText;
    this.soundText = soundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofencingAlertTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofencingAlertTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.geofencing_alert_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofencingAlertTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.geofence_alert_in;
      CheckBox geofenceAlertIn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceAlertIn == null) {
        break missingId;
      }

      id = R.id.geofence_alert_not_in;
      CheckBox geofenceAlertNotIn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceAlertNotIn == null) {
        break missingId;
      }

      id = R.id.geofence_alert_out;
      CheckBox geofenceAlertOut = ViewBindings.findChildViewById(rootView, id);
      if (geofenceAlertOut == null) {
        break missingId;
      }

      id = R.id.geofence_sound;
      CheckBox geofenceSound = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSound == null) {
        break missingId;
      }

      id = R.id.in_layout;
      LinearLayout inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }

      id = R.id.not_in_layout;
      LinearLayout notInLayout = ViewBindings.findChildViewById(rootView, id);
      if (notInLayout == null) {
        break missingId;
      }

      id = R.id.out_layout;
      LinearLayout outLayout = ViewBindings.findChildViewById(rootView, id);
      if (outLayout == null) {
        break missingId;
      }

      id = R.id.silent_check;
      CheckBox silentCheck = ViewBindings.findChildViewById(rootView, id);
      if (silentCheck == null) {
        break missingId;
      }

      id = R.id.silent_layout;
      LinearLayout silentLayout = ViewBindings.findChildViewById(rootView, id);
      if (silentLayout == null) {
        break missingId;
      }

      id = R.id.silent_text;
      TextView silentText = ViewBindings.findChildViewById(rootView, id);
      if (silentText == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      return new GeofencingAlertTypeLayoutBinding((LinearLayout) rootView, geofenceAlertIn,
          geofenceAlertNotIn, geofenceAlertOut, geofenceSound, inLayout, notInLayout, outLayout,
          silentCheck, silentLayout, silentText, soundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
