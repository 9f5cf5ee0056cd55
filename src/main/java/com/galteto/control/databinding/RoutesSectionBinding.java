/*
 * Binds the routes_section layout to eight typed view fields. inflate creates the tree and passes
 * the root to bind. bind searches the descendants for each required id in turn. It returns a
 * binding built by the private constructor when all are present, and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class RoutesSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView gasIcon;

  @NonNull
  public final TextView routesDailyFuel;

  @NonNull
  public final TextView routesDailyTime;

  @NonNull
  public final TextView routesDayDist;

  /**
   * Unlike the root, this RelativeLayout is found by id among the root's descendants. The layout
   * must contain a nested view with section_parent_view; giving that id to the root alone does not
   * satisfy the lookup.
   */
  @NonNull
  public final RelativeLayout sectionParentView;

  @NonNull
  public final TextView titleRoutes;

  @NonNull
  public final TextView titleSection;

  private RoutesSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView gasIcon, @NonNull TextView routesDailyFuel,
      @NonNull TextView routesDailyTime, @NonNull TextView routesDayDist,
      @NonNull RelativeLayout sectionParentView, @NonNull TextView titleRoutes,
      @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.gasIcon = gasIcon;
    this.routesDailyFuel = routesDailyFuel;
    this.routesDailyTime = routesDailyTime;
    this.routesDayDist = routesDayDist;
    this.sectionParentView = sectionParentView;
    this.titleRoutes = titleRoutes;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the section root itself. When attachToParent is true, the
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.routes_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first failed lookup. For example, with gas_icon absent it breaks right after
   * arrowRight succeeds, and the routes_daily_* lookups never run.
   */
  @NonNull
  public static RoutesSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowRight);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.gas_icon;
      ImageView gasIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gas_icon);
      if (gasIcon == null) {
        break missingId;
      }

      id = R.id.routes_daily_fuel;
      TextView routesDailyFuel = (TextView) ViewBindings.findChildViewById(rootView, R.id.routes_daily_fuel);
      if (routesDailyFuel == null) {
        break missingId;
      }

      id = R.id.routes_daily_time;
      TextView routesDailyTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.routes_daily_time);
      if (routesDailyTime == null) {
        break missingId;
      }

      id = R.id.routes_day_dist;
      TextView routesDayDist = (TextView) ViewBindings.findChildViewById(rootView, R.id.routes_day_dist);
      if (routesDayDist == null) {
        break missingId;
      }

      id = R.id.section_parent_view;
      RelativeLayout sectionParentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.section_parent_view);
      if (sectionParentView == null) {
        break missingId;
      }

      id = R.id.title_routes;
      TextView titleRoutes = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_routes);
      if (titleRoutes == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_section);
      if (titleSection == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A missing id is therefore reported
      // even when the root is also of the wrong type.
      return new RoutesSectionBinding((RelativeLayout) rootView, arrowRight, gasIcon,
          routesDailyFuel, routesDailyTime, routesDayDist, sectionParentView, titleRoutes,
          titleSection);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
