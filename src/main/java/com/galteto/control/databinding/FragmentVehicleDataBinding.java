package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentVehicleDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vehiclePetrolType;

  @NonNull
  public final TextView fuelConsumption;

  @NonNull
  public final TextView routeBreakTime;

  @NonNull
  public final TextView units;

  @NonNull
  public final TextView vehicleYear;

  @NonNull
  public final TextView vehicleCompany;

  @NonNull
  public final TextView vehicleMark;

  @NonNull
  public final TextView vehicleModel;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView vehicleFuelConsumptionHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentVehicleDataBinding(@NonNull RelativeLayout rootView,
          @NonNull TextView vehiclePetrolType, @NonNull TextView fuelConsumption,
          @NonNull TextView routeBreakTime, @NonNull TextView units, @NonNull TextView vehicleYear,
          @NonNull TextView vehicleCompany, @NonNull TextView vehicleMark,
          @NonNull TextView vehicleModel, @NonNull RelativeLayout progressBarLayout,
          @NonNull TextView vehicleFuelConsumptionHeader, @NonNull TextView title,
          @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.vehiclePetrolType = vehiclePetrolType;
    this.fuelConsumption = fuelConsumption;
    this.routeBreakTime = routeBreakTime;
    this.units = units;
    this.vehicleYear = vehicleYear;
    this.vehicleCompany = vehicleCompany;
    this.vehicleMark = vehicleMark;
    this.vehicleModel = vehicleModel;
    this.progressBarLayout = progressBarLayout;
    this.vehicleFuelConsumptionHeader = vehicleFuelConsumptionHeader;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicle_petrol_type;
      TextView vehiclePetrolType = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePetrolType == null) {
        break missingId;
      }

      id = R.id.fuel_consumption;
      TextView fuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumption == null) {
        break missingId;
      }

      id = R.id.route_break_time;
      TextView routeBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (routeBreakTime == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.vehicle_year;
      TextView vehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYear == null) {
        break missingId;
      }

      id = R.id.vehicle_company;
      TextView vehicleCompany = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompany == null) {
        break missingId;
      }

      id = R.id.vehicle_mark;
      TextView vehicleMark = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMark == null) {
        break missingId;
      }

      id = R.id.vehicle_model;
      TextView vehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_fuel_consumption_header;
      TextView vehicleFuelConsumptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFuelConsumptionHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentVehicleDataBinding((RelativeLayout) rootView, vehiclePetrolType,
          fuelConsumption, routeBreakTime, units, vehicleYear, vehicleCompany, vehicleMark,
          vehicleModel, progressBarLayout, vehicleFuelConsumptionHeader, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
