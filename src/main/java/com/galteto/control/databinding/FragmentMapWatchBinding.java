package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.gms.maps.MapView;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class FragmentMapWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PushLayoutBinding push;

  @NonNull
  public final RightMapMenuBinding rightMapMenu;

  @NonNull
  public final CareIndicatorsSheetBinding careIndicatorsSheet;

  @NonNull
  public final LinearLayout noActivationLay;

  @NonNull
  public final TextView startEndDate;

  @NonNull
  public final Button reportLocationButton;

  @NonNull
  public final BottomAutoViewBinding bottomAutoView;

  @NonNull
  public final ImageView gpsLivePresentation;

  @NonNull
  public final ProgressBar locationUpdateProgress;

  @NonNull
  public final MapView mapOrigin;

  @NonNull
  public final LinearLayout batteryOnMap;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final ProgressBar beforeLocationUpdateProgress;

  @NonNull
  public final ProgressBar markerAddingProgress;

  @NonNull
  public final ImageView resetFilterIcon;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final LinearLayout loadingViewLayout;

  @NonNull
  public final ImageView mapclose;

  @NonNull
  public final TextView noActivation;

  @NonNull
  public final ImageView noActivationImg;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final SwipeLayout push2;

  private FragmentMapWatchBinding(@NonNull RelativeLayout rootView, @NonNull PushLayoutBinding push,
          @NonNull RightMapMenuBinding rightMapMenu,
          @NonNull CareIndicatorsSheetBinding careIndicatorsSheet,
          @NonNull LinearLayout noActivationLay, @NonNull TextView startEndDate,
          @NonNull Button reportLocationButton, @NonNull BottomAutoViewBinding bottomAutoView,
          @NonNull ImageView gpsLivePresentation, @NonNull ProgressBar locationUpdateProgress,
          @NonNull MapView mapOrigin, @NonNull LinearLayout batteryOnMap,
          @NonNull LinearLayout dateLayout, @NonNull ProgressBar beforeLocationUpdateProgress,
          @NonNull ProgressBar markerAddingProgress, @NonNull ImageView resetFilterIcon,
          @NonNull Button dateButton, @NonNull LinearLayout loadingViewLayout,
          @NonNull ImageView mapclose, @NonNull TextView noActivation,
          @NonNull ImageView noActivationImg, @NonNull RelativeLayout progressBarLayout,
          @NonNull SwipeLayout push2) {
    this.rootView = rootView;
    this.push = push;
    this.rightMapMenu = rightMapMenu;
    this.careIndicatorsSheet = careIndicatorsSheet;
    this.noActivationLay = noActivationLay;
    this.startEndDate = startEndDate;
    this.reportLocationButton = reportLocationButton;
    this.bottomAutoView = bottomAutoView;
    this.gpsLivePresentation = gpsLivePresentation;
    this.locationUpdateProgress = locationUpdateProgress;
    this.mapOrigin = mapOrigin;
    this.batteryOnMap = batteryOnMap;
    this.dateLayout = dateLayout;
    this.beforeLocationUpdateProgress = beforeLocationUpdateProgress;
    this.markerAddingProgress = markerAddingProgress;
    this.resetFilterIcon = resetFilterIcon;
    this.dateButton = dateButton;
    this.loadingViewLayout = loadingViewLayout;
    this.mapclose = mapclose;
    this.noActivation = noActivation;
    this.noActivationImg = noActivationImg;
    this.progressBarLayout = progressBarLayout;
    this.push2 = push2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      PushLayoutBinding binding_push = PushLayoutBinding.bind(push);

      id = R.id.right_map_menu;
      View rightMapMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMapMenu == null) {
        break missingId;
      }
      RightMapMenuBinding binding_rightMapMenu = RightMapMenuBinding.bind(rightMapMenu);

      id = R.id.care_indicators_sheet;
      View careIndicatorsSheet = ViewBindings.findChildViewById(rootView, id);
      if (careIndicatorsSheet == null) {
        break missingId;
      }
      CareIndicatorsSheetBinding binding_careIndicatorsSheet = CareIndicatorsSheetBinding.bind(careIndicatorsSheet);

      id = R.id.no_activation_lay;
      LinearLayout noActivationLay = ViewBindings.findChildViewById(rootView, id);
      if (noActivationLay == null) {
        break missingId;
      }

      id = R.id.start_end_date;
      TextView startEndDate = ViewBindings.findChildViewById(rootView, id);
      if (startEndDate == null) {
        break missingId;
      }

      id = R.id.report_location_button;
      Button reportLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (reportLocationButton == null) {
        break missingId;
      }

      id = R.id.bottom_auto_view;
      View bottomAutoView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAutoView == null) {
        break missingId;
      }
      BottomAutoViewBinding binding_bottomAutoView = BottomAutoViewBinding.bind(bottomAutoView);

      id = R.id.gps_live_presentation;
      ImageView gpsLivePresentation = ViewBindings.findChildViewById(rootView, id);
      if (gpsLivePresentation == null) {
        break missingId;
      }

      id = R.id.location_update_progress;
      ProgressBar locationUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateProgress == null) {
        break missingId;
      }

      id = R.id.map_origin;
      MapView mapOrigin = ViewBindings.findChildViewById(rootView, id);
      if (mapOrigin == null) {
        break missingId;
      }

      id = R.id.battery_on_map;
      LinearLayout batteryOnMap = ViewBindings.findChildViewById(rootView, id);
      if (batteryOnMap == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.before_location_update_progress;
      ProgressBar beforeLocationUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (beforeLocationUpdateProgress == null) {
        break missingId;
      }

      id = R.id.markerAddingProgress;
      ProgressBar markerAddingProgress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddingProgress == null) {
        break missingId;
      }

      id = R.id.reset_filter_icon;
      ImageView resetFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterIcon == null) {
        break missingId;
      }

      id = R.id.date_button;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.loading_view_layout;
      LinearLayout loadingViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewLayout == null) {
        break missingId;
      }

      id = R.id.mapclose;
      ImageView mapclose = ViewBindings.findChildViewById(rootView, id);
      if (mapclose == null) {
        break missingId;
      }

      id = R.id.no_activation;
      TextView noActivation = ViewBindings.findChildViewById(rootView, id);
      if (noActivation == null) {
        break missingId;
      }

      id = R.id.no_activation_img;
      ImageView noActivationImg = ViewBindings.findChildViewById(rootView, id);
      if (noActivationImg == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.push2;
      SwipeLayout push2 = ViewBindings.findChildViewById(rootView, id);
      if (push2 == null) {
        break missingId;
      }

      return new FragmentMapWatchBinding((RelativeLayout) rootView, binding_push,
          binding_rightMapMenu, binding_careIndicatorsSheet, noActivationLay, startEndDate,
          reportLocationButton, binding_bottomAutoView, gpsLivePresentation, locationUpdateProgress,
          mapOrigin, batteryOnMap, dateLayout, beforeLocationUpdateProgress, markerAddingProgress,
          resetFilterIcon, dateButton, loadingViewLayout, mapclose, noActivation, noActivationImg,
          progressBarLayout, push2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
