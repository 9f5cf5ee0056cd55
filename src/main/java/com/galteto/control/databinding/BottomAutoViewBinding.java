package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.galteto.control.views.BatteryIndicator;

public final class BottomAutoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alarmSpeedTextAutoBottom;

  @NonNull
  public final TextView avgSpeedTextAutoBottom;

  @NonNull
  public final BatteryIndicator batteryIndicator;

  @NonNull
  public final TextView distanceTextAutoBottom;

  @NonNull
  public final TextView maxSpeedTextAutoBottom;

  @NonNull
  public final LinearLayout speedAlarmLayout;

  private BottomAutoViewBinding(@NonNull RelativeLayout rootView,
          @NonNull TextView alarmSpeedTextAutoBottom, @NonNull TextView avgSpeedTextAutoBottom,
          @NonNull BatteryIndicator batteryIndicator, @NonNull TextView distanceTextAutoBottom,
          @NonNull TextView maxSpeedTextAutoBottom, @NonNull LinearLayout speedAlarmLayout) {
    this.rootView = rootView;
    this.alarmSpeedTextAutoBottom = alarmSpeedTextAutoBottom;
    this.avgSpeedTextAutoBottom = avgSpeedTextAutoBottom;
    this.batteryIndicator = batteryIndicator;
    this.distanceTextAutoBottom = distanceTextAutoBottom;
    this.maxSpeedTextAutoBottom = maxSpeedTextAutoBottom;
    this.speedAlarmLayout = speedAlarmLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAutoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAutoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_auto_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAutoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_speed_text_auto_bottom;
      TextView alarmSpeedTextAutoBottom = ViewBindings.findChildViewById(rootView, id);
      if (alarmSpeedTextAutoBottom == null) {
        break missingId;
      }

      id = R.id.avg_speed_text_auto_bottom;
      TextView avgSpeedTextAutoBottom = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedTextAutoBottom == null) {
        break missingId;
      }

      id = R.id.battery_indicator;
      BatteryIndicator batteryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (batteryIndicator == null) {
        break missingId;
      }

      id = R.id.distance_text_auto_bottom;
      TextView distanceTextAutoBottom = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextAutoBottom == null) {
        break missingId;
      }

      id = R.id.max_speed_text_auto_bottom;
      TextView maxSpeedTextAutoBottom = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedTextAutoBottom == null) {
        break missingId;
      }

      id = R.id.speed_alarm_layout;
      LinearLayout speedAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedAlarmLayout == null) {
        break missingId;
      }

      return new BottomAutoViewBinding((RelativeLayout) rootView, alarmSpeedTextAutoBottom,
          avgSpeedTextAutoBottom, batteryIndicator, distanceTextAutoBottom, maxSpeedTextAutoBottom,
          speedAlarmLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
