/*
 * Binds the route_item layout, whose root is a RelativeLayout, to twenty-five typed view fields so
 * calling code can fill in one route's data directly. inflate builds the tree and passes its root
 * to bind. bind looks up twenty-four children by id one after another and takes the root itself as
 * the twenty-fifth. Once all are found, it hands them to the private constructor. The first lookup
 * that returns null stops the search, and bind throws a NullPointerException carrying that id's
 * resource name.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

/**
 * Instances do not change after construction: every view field is final and set once by the
 * constructor.
 */
public final class RouteItemBinding implements ViewBinding {
  /**
   * Same reference as routeItemParent; both come from the single view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView endRouteAddress;

  @NonNull
  public final TextView endRouteTime;

  @NonNull
  public final LinearLayout routeAdressLayout;

  @NonNull
  public final TextView routeAvgSpeed;

  @NonNull
  public final TextView routeAvgSpeedTitle;

  @NonNull
  public final LinearLayout routeDataLayout;

  @NonNull
  public final LinearLayout routeDataLeftCol;

  @NonNull
  public final LinearLayout routeDataRightCol;

  @NonNull
  public final TextView routeDist;

  @NonNull
  public final TextView routeDistTitle;

  @NonNull
  public final TextView routeFuel;

  @NonNull
  public final TextView routeFuelTitle;

  @NonNull
  public final ImageView routeHidden;

  /**
   * Not found by id: bind assigns it the root view itself, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout routeItemParent;

  @NonNull
  public final TextView routeMaxSpeed;

  @NonNull
  public final TextView routeMaxSpeedTitle;

  @NonNull
  public final ImageView routeMerged;

  @NonNull
  public final TextView routePauseTime;

  @NonNull
  public final TextView routePauseTimeTitle;

  @NonNull
  public final ImageView routeSelectionIco;

  @NonNull
  public final TextView routeTravelTime;

  @NonNull
  public final TextView routeTravelTimeTitle;

  @NonNull
  public final TextView startRouteAddress;

  @NonNull
  public final TextView startRouteTime;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them at the call
   * in bind would still compile but store views in the wrong fields.
   */
  private RouteItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView endRouteAddress, @NonNull TextView endRouteTime,
      @NonNull LinearLayout routeAdressLayout, @NonNull TextView routeAvgSpeed,
      @NonNull TextView routeAvgSpeedTitle, @NonNull LinearLayout routeDataLayout,
      @NonNull LinearLayout routeDataLeftCol, @NonNull LinearLayout routeDataRightCol,
      @NonNull TextView routeDist, @NonNull TextView routeDistTitle, @NonNull TextView routeFuel,
      @NonNull TextView routeFuelTitle, @NonNull ImageView routeHidden,
      @NonNull RelativeLayout routeItemParent, @NonNull TextView routeMaxSpeed,
      @NonNull TextView routeMaxSpeedTitle, @NonNull ImageView routeMerged,
      @NonNull TextView routePauseTime, @NonNull TextView routePauseTimeTitle,
      @NonNull ImageView routeSelectionIco, @NonNull TextView routeTravelTime,
      @NonNull TextView routeTravelTimeTitle, @NonNull TextView startRouteAddress,
      @NonNull TextView startRouteTime) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.endRouteAddress = endRouteAddress;
    this.endRouteTime = endRouteTime;
    this.routeAdressLayout = routeAdressLayout;
    this.routeAvgSpeed = routeAvgSpeed;
    this.routeAvgSpeedTitle = routeAvgSpeedTitle;
    this.routeDataLayout = routeDataLayout;
    this.routeDataLeftCol = routeDataLeftCol;
    this.routeDataRightCol = routeDataRightCol;
    this.routeDist = routeDist;
    this.routeDistTitle = routeDistTitle;
    this.routeFuel = routeFuel;
    this.routeFuelTitle = routeFuelTitle;
    this.routeHidden = routeHidden;
    this.routeItemParent = routeItemParent;
    this.routeMaxSpeed = routeMaxSpeed;
    this.routeMaxSpeedTitle = routeMaxSpeedTitle;
    this.routeMerged = routeMerged;
    this.routePauseTime = routePauseTime;
    this.routePauseTimeTitle = routePauseTimeTitle;
    this.routeSelectionIco = routeSelectionIco;
    this.routeTravelTime = routeTravelTime;
    this.routeTravelTimeTitle = routeTravelTimeTitle;
    this.startRouteAddress = startRouteAddress;
    this.startRouteTime = startRouteTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent, equivalent to passing null and false.
   */
  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root, not the parent, which is what bind
    // expects. With attachToParent true and a null parent, the addView call below fails.
    View root = inflater.inflate(R.layout.route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. id is updated before each lookup, so when a break leaves the
   * block it holds the id that was being searched.
   */
  @NonNull
  public static RouteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowRight);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.endRouteAddress;
      TextView endRouteAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.endRouteAddress);
      if (endRouteAddress == null) {
        break missingId;
      }

      id = R.id.endRouteTime;
      TextView endRouteTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.endRouteTime);
      if (endRouteTime == null) {
        break missingId;
      }

      id = R.id.route_adress_layout;
      LinearLayout routeAdressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.route_adress_layout);
      if (routeAdressLayout == null) {
        break missingId;
      }

      id = R.id.route_avg_speed;
      TextView routeAvgSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_avg_speed);
      if (routeAvgSpeed == null) {
        break missingId;
      }

      id = R.id.route_avg_speed_title;
      TextView routeAvgSpeedTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_avg_speed_title);
      if (routeAvgSpeedTitle == null) {
        break missingId;
      }

      id = R.id.route_data_layout;
      LinearLayout routeDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.route_data_layout);
      if (routeDataLayout == null) {
        break missingId;
      }

      id = R.id.route_data_left_col;
      LinearLayout routeDataLeftCol = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.route_data_left_col);
      if (routeDataLeftCol == null) {
        break missingId;
      }

      id = R.id.route_data_right_col;
      LinearLayout routeDataRightCol = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.route_data_right_col);
      if (routeDataRightCol == null) {
        break missingId;
      }

      id = R.id.route_dist;
      TextView routeDist = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_dist);
      if (routeDist == null) {
        break missingId;
      }

      id = R.id.route_dist_title;
      TextView routeDistTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_dist_title);
      if (routeDistTitle == null) {
        break missingId;
      }

      id = R.id.route_fuel;
      TextView routeFuel = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_fuel);
      if (routeFuel == null) {
        break missingId;
      }

      id = R.id.route_fuel_title;
      TextView routeFuelTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_fuel_title);
      if (routeFuelTitle == null) {
        break missingId;
      }

      id = R.id.route_hidden;
      ImageView routeHidden = (ImageView) ViewBindings.findChildViewById(rootView, R.id.route_hidden);
      if (routeHidden == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out, so id still holds route_hidden's value
      // here. A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout routeItemParent = (RelativeLayout) rootView;

      id = R.id.route_max_speed;
      TextView routeMaxSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_max_speed);
      if (routeMaxSpeed == null) {
        break missingId;
      }

      id = R.id.route_max_speed_title;
      TextView routeMaxSpeedTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_max_speed_title);
      if (routeMaxSpeedTitle == null) {
        break missingId;
      }

      id = R.id.route_merged;
      ImageView routeMerged = (ImageView) ViewBindings.findChildViewById(rootView, R.id.route_merged);
      if (routeMerged == null) {
        break missingId;
      }

      id = R.id.route_pause_time;
      TextView routePauseTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_pause_time);
      if (routePauseTime == null) {
        break missingId;
      }

      id = R.id.route_pause_time_title;
      TextView routePauseTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_pause_time_title);
      if (routePauseTimeTitle == null) {
        break missingId;
      }

      id = R.id.route_selection_ico;
      ImageView routeSelectionIco = (ImageView) ViewBindings.findChildViewById(rootView, R.id.route_selection_ico);
      if (routeSelectionIco == null) {
        break missingId;
      }

      id = R.id.route_travel_time;
      TextView routeTravelTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_travel_time);
      if (routeTravelTime == null) {
        break missingId;
      }

      id = R.id.route_travel_time_title;
      TextView routeTravelTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.route_travel_time_title);
      if (routeTravelTimeTitle == null) {
        break missingId;
      }

      id = R.id.startRouteAddress;
      TextView startRouteAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.startRouteAddress);
      if (startRouteAddress == null) {
        break missingId;
      }

      id = R.id.startRouteTime;
      TextView startRouteTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.startRouteTime);
      if (startRouteTime == null) {
        break missingId;
      }

      // Casts rootView again; routeItemParent holds the same reference, so getRoot and
      // routeItemParent return the same view.
      return new RouteItemBinding((RelativeLayout) rootView, arrowRight, endRouteAddress,
          endRouteTime, routeAdressLayout, routeAvgSpeed, routeAvgSpeedTitle, routeDataLayout,
          routeDataLeftCol, routeDataRightCol, routeDist, routeDistTitle, routeFuel, routeFuelTitle,
          routeHidden, routeItemParent, routeMaxSpeed, routeMaxSpeedTitle, routeMerged,
          routePauseTime, routePauseTimeTitle, routeSelectionIco, routeTravelTime,
          routeTravelTimeTitle, startRouteAddress, startRouteTime);
    }
    // Worked example: if route_fuel and startRouteTime are both absent, the search stops at
    // route_fuel and the later lookups never run. The message names only route_fuel's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
