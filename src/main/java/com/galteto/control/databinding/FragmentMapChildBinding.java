package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.gms.maps.MapView;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class FragmentMapChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RightMapMenuBinding rightMapMenu;

  @NonNull
  public final PushLayoutBinding push;

  @NonNull
  public final LinearLayout noActivationLay;

  @NonNull
  public final MapView mapOrigin;

  @NonNull
  public final View canEditCamera;

  @NonNull
  public final Button reportLocationButton;

  @NonNull
  public final ProgressBar locationUpdateProgress;

  @NonNull
  public final ImageView gpsLivePresentation;

  @NonNull
  public final LinearLayout wholeMap;

  @NonNull
  public final ImageView mapsLink;

  @NonNull
  public final ProgressBar markerAddingProgress;

  @NonNull
  public final ImageButton plac0;

  @NonNull
  public final ImageButton plac1;

  @NonNull
  public final ImageButton plac2;

  @NonNull
  public final ProgressBar beforeLocationUpdateProgress;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final CardView mapTypeCv;

  @NonNull
  public final TextView noActivation;

  @NonNull
  public final ImageView mapclose;

  @NonNull
  public final ImageView noActivationImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout datePlace;

  @NonNull
  public final ImageView mapType;

  @NonNull
  public final SwipeLayout push2;

  @NonNull
  public final LinearLayout typeLink;

  private FragmentMapChildBinding(@NonNull RelativeLayout rootView,
          @NonNull RightMapMenuBinding rightMapMenu, @NonNull PushLayoutBinding push,
          @NonNull LinearLayout noActivationLay, @NonNull MapView mapOrigin,
          @NonNull View canEditCamera, @NonNull Button reportLocationButton,
          @NonNull ProgressBar locationUpdateProgress, @NonNull ImageView gpsLivePresentation,
          @NonNull LinearLayout wholeMap, @NonNull ImageView mapsLink,
          @NonNull ProgressBar markerAddingProgress, @NonNull ImageButton plac0,
          @NonNull ImageButton plac1, @NonNull ImageButton plac2,
          @NonNull ProgressBar beforeLocationUpdateProgress, @NonNull Button dateButton,
          @NonNull LinearLayout dateLayout, @NonNull CardView mapTypeCv,
          @NonNull TextView noActivation, @NonNull ImageView mapclose,
          @NonNull ImageView noActivationImg, @NonNull LinearLayout noDataLayout,
          @NonNull RelativeLayout progressBarLayout, @NonNull LinearLayout datePlace,
          @NonNull ImageView mapType, @NonNull SwipeLayout push2, @NonNull LinearLayout typeLink) {
    this.rootView = rootView;
    this.rightMapMenu = rightMapMenu;
    this.push = push;
    this.noActivationLay = noActivationLay;
    this.mapOrigin = mapOrigin;
    this.canEditCamera = canEditCamera;
    this.reportLocationButton = reportLocationButton;
    this.locationUpdateProgress = locationUpdateProgress;
    this.gpsLivePresentation = gpsLivePresentation;
    this.wholeMap = wholeMap;
    this.mapsLink = mapsLink;
    this.markerAddingProgress = markerAddingProgress;
    this.plac0 = plac0;
    this.plac1 = plac1;
    this.plac2 = plac2;
    this.beforeLocationUpdateProgress = beforeLocationUpdateProgress;
    this.dateButton = dateButton;
    this.dateLayout = dateLayout;
    this.mapTypeCv = mapTypeCv;
    this.noActivation = noActivation;
    this.mapclose = mapclose;
    this.noActivationImg = noActivationImg;
    this.noDataLayout = noDataLayout;
    this.progressBarLayout = progressBarLayout;
    this.datePlace = datePlace;
    this.mapType = mapType;
    this.push2 = push2;
    this.typeLink = typeLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.right_map_menu;
      View rightMapMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMapMenu == null) {
        break missingId;
      }
      RightMapMenuBinding binding_rightMapMenu = RightMapMenuBinding.bind(rightMapMenu);

      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      PushLayoutBinding binding_push = PushLayoutBinding.bind(push);

      id = R.id.no_activation_lay;
      LinearLayout noActivationLay = ViewBindings.findChildViewById(rootView, id);
      if (noActivationLay == null) {
        break missingId;
      }

      id = R.id.map_origin;
      MapView mapOrigin = ViewBindings.findChildViewById(rootView, id);
      if (mapOrigin == null) {
        break missingId;
      }

      id = R.id.can_edit_camera;
      View canEditCamera = ViewBindings.findChildViewById(rootView, id);
      if (canEditCamera == null) {
        break missingId;
      }

      id = R.id.report_location_button;
      Button reportLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (reportLocationButton == null) {
        break missingId;
      }

      id = R.id.location_update_progress;
      ProgressBar locationUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateProgress == null) {
        break missingId;
      }

      id = R.id.gps_live_presentation;
      ImageView gpsLivePresentation = ViewBindings.findChildViewById(rootView, id);
      if (gpsLivePresentation == null) {
        break missingId;
      }

      id = R.id.whole_map;
      LinearLayout wholeMap = ViewBindings.findChildViewById(rootView, id);
      if (wholeMap == null) {
        break missingId;
      }

      id = R.id.mapsLink;
      ImageView mapsLink = ViewBindings.findChildViewById(rootView, id);
      if (mapsLink == null) {
        break missingId;
      }

      id = R.id.markerAddingProgress;
      ProgressBar markerAddingProgress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddingProgress == null) {
        break missingId;
      }

      id = R.id.plac0;
      ImageButton plac0 = ViewBindings.findChildViewById(rootView, id);
      if (plac0 == null) {
        break missingId;
      }

      id = R.id.plac1;
      ImageButton plac1 = ViewBindings.findChildViewById(rootView, id);
      if (plac1 == null) {
        break missingId;
      }

      id = R.id.plac2;
      ImageButton plac2 = ViewBindings.findChildViewById(rootView, id);
      if (plac2 == null) {
        break missingId;
      }

      id = R.id.before_location_update_progress;
      ProgressBar beforeLocationUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (beforeLocationUpdateProgress == null) {
        break missingId;
      }

      id = R.id.date_button;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.map_type_cv;
      CardView mapTypeCv = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeCv == null) {
        break missingId;
      }

      id = R.id.no_activation;
      TextView noActivation = ViewBindings.findChildViewById(rootView, id);
      if (noActivation == null) {
        break missingId;
      }

      id = R.id.mapclose;
      ImageView mapclose = ViewBindings.findChildViewById(rootView, id);
      if (mapclose == null) {
        break missingId;
      }

      id = R.id.no_activation_img;
      ImageView noActivationImg = ViewBindings.findChildViewById(rootView, id);
      if (noActivationImg == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.date_place;
      LinearLayout datePlace = ViewBindings.findChildViewById(rootView, id);
      if (datePlace == null) {
        break missingId;
      }

      id = R.id.mapType;
      ImageView mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.push2;
      SwipeLayout push2 = ViewBindings.findChildViewById(rootView, id);
      if (push2 == null) {
        break missingId;
      }

      id = R.id.typeLink;
      LinearLayout typeLink = ViewBindings.findChildViewById(rootView, id);
      if (typeLink == null) {
        break missingId;
      }

      return new FragmentMapChildBinding((RelativeLayout) rootView, binding_rightMapMenu,
          binding_push, noActivationLay, mapOrigin, canEditCamera, reportLocationButton,
          locationUpdateProgress, gpsLivePresentation, wholeMap, mapsLink, markerAddingProgress,
          plac0, plac1, plac2, beforeLocationUpdateProgress, dateButton, dateLayout, mapTypeCv,
          noActivation, mapclose, noActivationImg, noDataLayout, progressBarLayout, datePlace,
          mapType, push2, typeLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
