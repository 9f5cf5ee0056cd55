package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProfileLocationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GeofencingAlertTypeLayoutBinding geofencingAlertTypeLayout;

  @NonNull
  public final GeofencingDaysLayoutBinding geofencingDaysLayout;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final GeofenceMapLayoutBinding geofenceMapLayout;

  @NonNull
  public final TextInputEditText geofenceAddLocationNameEditText;

  @NonNull
  public final GeofenceRadiusLayoutBinding geofenceRadiusLayout;

  @NonNull
  public final AutoAlertTypeLayoutBinding autoAlertTypeLayout;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TimeRangeLayoutBinding timeRangeLayout;

  @NonNull
  public final ScrollView locationScrollView;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout autoSettings;

  @NonNull
  public final ImageView find;

  @NonNull
  public final ImageView question;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentProfileLocationSettingsBinding(@NonNull RelativeLayout rootView,
          @NonNull GeofencingAlertTypeLayoutBinding geofencingAlertTypeLayout,
          @NonNull GeofencingDaysLayoutBinding geofencingDaysLayout,
          @NonNull ImageView categoryIcon, @NonNull GeofenceMapLayoutBinding geofenceMapLayout,
          @NonNull TextInputEditText geofenceAddLocationNameEditText,
          @NonNull GeofenceRadiusLayoutBinding geofenceRadiusLayout,
          @NonNull AutoAlertTypeLayoutBinding autoAlertTypeLayout, @NonNull ImageView finish,
          @NonNull TimeRangeLayoutBinding timeRangeLayout, @NonNull ScrollView locationScrollView,
          @NonNull RelativeLayout progressBarLayout, @NonNull LinearLayout autoSettings,
          @NonNull ImageView find, @NonNull ImageView question, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.geofencingAlertTypeLayout = geofencingAlertTypeLayout;
    this.geofencingDaysLayout = geofencingDaysLayout;
    this.categoryIcon = categoryIcon;
    this.geofenceMapLayout = geofenceMapLayout;
    this.geofenceAddLocationNameEditText = geofenceAddLocationNameEditText;
    this.geofenceRadiusLayout = geofenceRadiusLayout;
    this.autoAlertTypeLayout = autoAlertTypeLayout;
    this.finish = finish;
    this.timeRangeLayout = timeRangeLayout;
    this.locationScrollView = locationScrollView;
    this.progressBarLayout = progressBarLayout;
    this.autoSettings = autoSettings;
    this.find = find;
    this.question = question;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLocationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.geofencing_alert_type_layout;
      View geofencingAlertTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geofencingAlertTypeLayout == null) {
        break missingId;
      }
      GeofencingAlertTypeLayoutBinding binding_geofencingAlertTypeLayout = GeofencingAlertTypeLayoutBinding.bind(geofencingAlertTypeLayout);

      id = R.id.geofencingDaysLayout;
      View geofencingDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (geofencingDaysLayout == null) {
        break missingId;
      }
      GeofencingDaysLayoutBinding binding_geofencingDaysLayout = GeofencingDaysLayoutBinding.bind(geofencingDaysLayout);

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.geofence_map_layout;
      View geofenceMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (geofenceMapLayout == null) {
        break missingId;
      }
      GeofenceMapLayoutBinding binding_geofenceMapLayout = GeofenceMapLayoutBinding.bind(geofenceMapLayout);

      id = R.id.geofence_add_location_name_edit_text;
      TextInputEditText geofenceAddLocationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (geofenceAddLocationNameEditText == null) {
        break missingId;
      }

      id = R.id.geofence_radius_layout;
      View geofenceRadiusLayout = ViewBindings.findChildViewById(rootView, id);
      if (geofenceRadiusLayout == null) {
        break missingId;
      }
      GeofenceRadiusLayoutBinding binding_geofenceRadiusLayout = GeofenceRadiusLayoutBinding.bind(geofenceRadiusLayout);

      id = R.id.auto_alert_type_layout;
      View autoAlertTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoAlertTypeLayout == null) {
        break missingId;
      }
      AutoAlertTypeLayoutBinding binding_autoAlertTypeLayout = AutoAlertTypeLayoutBinding.bind(autoAlertTypeLayout);

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.timeRangeLayout;
      View timeRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLayout == null) {
        break missingId;
      }
      TimeRangeLayoutBinding binding_timeRangeLayout = TimeRangeLayoutBinding.bind(timeRangeLayout);

      id = R.id.location_scroll_view;
      ScrollView locationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (locationScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.auto_settings;
      LinearLayout autoSettings = ViewBindings.findChildViewById(rootView, id);
      if (autoSettings == null) {
        break missingId;
      }

      id = R.id.find;
      ImageView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProfileLocationSettingsBinding((RelativeLayout) rootView,
          binding_geofencingAlertTypeLayout, binding_geofencingDaysLayout, categoryIcon,
          binding_geofenceMapLayout, geofenceAddLocationNameEditText, binding_geofenceRadiusLayout,
          binding_autoAlertTypeLayout, finish, binding_timeRangeLayout, locationScrollView,
          progressBarLayout, autoSettings, find, question, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
