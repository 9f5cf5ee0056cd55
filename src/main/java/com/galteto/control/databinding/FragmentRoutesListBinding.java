/*
 * Binds the views of the fragment_routes_list layout to typed final fields, so callers skip
 * repeated id lookups and casts. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up twenty child views by id in a fixed order and calls the private
 * constructor only when every one was found. The binding keeps references to views of that tree
 * and creates none of its own.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentRoutesListBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as RelativeLayout because bind casts the view it receives to
   * that class; kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; because bind constructs only
   * after every lookup succeeds, none of them is null on a built instance.
   */
  @NonNull
  public final LinearLayout betaDisclaimerLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout noDataLayoutRoutes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayoutRoutes;

  @NonNull
  public final RelativeLayout progressBarLayoutRoutesPerc;

  @NonNull
  public final ProgressBar progressBarPerc;

  @NonNull
  public final TextView progressBarPercText;

  @NonNull
  public final RecyclerView recyclerViewRoutes;

  @NonNull
  public final ImageView routesArrowLeft;

  @NonNull
  public final ImageView routesArrowRight;

  @NonNull
  public final TextView routesBetaDiscText;

  @NonNull
  public final ImageView routesBeteContactIco;

  @NonNull
  public final RelativeLayout routesFilterHeader;

  @NonNull
  public final TextView routesHeaderText;

  @NonNull
  public final LinearLayout statsAutoInfoLayout;

  @NonNull
  public final ImageView statsAutoInfoSettings;

  @NonNull
  public final TextView statsAutoInfoText;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbarRoutes;

  /**
   * Private, so bind is the only path to an instance; it stores its arguments as given and checks
   * nothing itself, relying on bind's null checks.
   */
  private FragmentRoutesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout betaDisclaimerLayout, @NonNull TextView noData,
      @NonNull RelativeLayout noDataLayoutRoutes, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayoutRoutes,
      @NonNull RelativeLayout progressBarLayoutRoutesPerc, @NonNull ProgressBar progressBarPerc,
      @NonNull TextView progressBarPercText, @NonNull RecyclerView recyclerViewRoutes,
      @NonNull ImageView routesArrowLeft, @NonNull ImageView routesArrowRight,
      @NonNull TextView routesBetaDiscText, @NonNull ImageView routesBeteContactIco,
      @NonNull RelativeLayout routesFilterHeader, @NonNull TextView routesHeaderText,
      @NonNull LinearLayout statsAutoInfoLayout, @NonNull ImageView statsAutoInfoSettings,
      @NonNull TextView statsAutoInfoText, @NonNull TextView title,
      @NonNull MaterialToolbar toolbarRoutes) {
    this.rootView = rootView;
    this.betaDisclaimerLayout = betaDisclaimerLayout;
    this.noData = noData;
    this.noDataLayoutRoutes = noDataLayoutRoutes;
    this.progressBar = progressBar;
    this.progressBarLayoutRoutes = progressBarLayoutRoutes;
    this.progressBarLayoutRoutesPerc = progressBarLayoutRoutesPerc;
    this.progressBarPerc = progressBarPerc;
    this.progressBarPercText = progressBarPercText;
    this.recyclerViewRoutes = recyclerViewRoutes;
    this.routesArrowLeft = routesArrowLeft;
    this.routesArrowRight = routesArrowRight;
    this.routesBetaDiscText = routesBetaDiscText;
    this.routesBeteContactIco = routesBeteContactIco;
    this.routesFilterHeader = routesFilterHeader;
    this.routesHeaderText = routesHeaderText;
    this.statsAutoInfoLayout = statsAutoInfoLayout;
    this.statsAutoInfoSettings = statsAutoInfoSettings;
    this.statsAutoInfoText = statsAutoInfoText;
    this.title = title;
    this.toolbarRoutes = toolbarRoutes;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; without a parent the inflater has no ViewGroup to
   * build layout params for the root from, so params declared on the layout's root element are not
   * applied.
   */
  @NonNull
  public static FragmentRoutesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving the actual attach to the branch below.
    View root = inflater.inflate(R.layout.fragment_routes_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent by the branch above stays attached.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, not only one built by inflate; the
   * root itself must be a RelativeLayout or the final cast fails.
   */
  @NonNull
  public static FragmentRoutesListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with break, and
    // its only normal exit is the return at its end; id is set before every lookup so that after a
    // break it still holds the id that was not found.
    missingId: {
      id = R.id.beta_disclaimer_layout;
      // findChildViewById searches the descendants of rootView; a view with this id but of another
      // class fails the cast with ClassCastException instead of reaching the null check.
      LinearLayout betaDisclaimerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.beta_disclaimer_layout);
      if (betaDisclaimerLayout == null) {
        break missingId;
      }

      // Because lookups run in a fixed sequence, only the earliest absent id is reported: with
      // both no_data and title missing, the exception names no_data and title is never looked up.
      id = R.id.no_data;
      TextView noData = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_layout_routes;
      RelativeLayout noDataLayoutRoutes = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.no_data_layout_routes);
      if (noDataLayoutRoutes == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout_routes;
      RelativeLayout progressBarLayoutRoutes = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout_routes);
      if (progressBarLayoutRoutes == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout_routes_perc;
      RelativeLayout progressBarLayoutRoutesPerc = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout_routes_perc);
      if (progressBarLayoutRoutesPerc == null) {
        break missingId;
      }

      id = R.id.progress_bar_perc;
      ProgressBar progressBarPerc = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_perc);
      if (progressBarPerc == null) {
        break missingId;
      }

      id = R.id.progress_bar_perc_text;
      TextView progressBarPercText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_bar_perc_text);
      if (progressBarPercText == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoutes;
      RecyclerView recyclerViewRoutes = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewRoutes);
      if (recyclerViewRoutes == null) {
        break missingId;
      }

      id = R.id.routes_arrow_left;
      ImageView routesArrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.routes_arrow_left);
      if (routesArrowLeft == null) {
        break missingId;
      }

      id = R.id.routes_arrow_right;
      ImageView routesArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.routes_arrow_right);
      if (routesArrowRight == null) {
        break missingId;
      }

      id = R.id.routes_beta_disc_text;
      TextView routesBetaDiscText = (TextView) ViewBindings.findChildViewById(rootView, R.id.routes_beta_disc_text);
      if (routesBetaDiscText == null) {
        break missingId;
      }

      id = R.id.routes_bete_contact_ico;
      ImageView routesBeteContactIco = (ImageView) ViewBindings.findChildViewById(rootView, R.id.routes_bete_contact_ico);
      if (routesBeteContactIco == null) {
        break missingId;
      }

      id = R.id.routes_filter_header;
      RelativeLayout routesFilterHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.routes_filter_header);
      if (routesFilterHeader == null) {
        break missingId;
      }

      id = R.id.routes_header_text;
      TextView routesHeaderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.routes_header_text);
      if (routesHeaderText == null) {
        break missingId;
      }

      id = R.id.stats_auto_info_layout;
      LinearLayout statsAutoInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stats_auto_info_layout);
      if (statsAutoInfoLayout == null) {
        break missingId;
      }

      id = R.id.stats_auto_info_settings;
      ImageView statsAutoInfoSettings = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stats_auto_info_settings);
      if (statsAutoInfoSettings == null) {
        break missingId;
      }

      id = R.id.stats_auto_info_text;
      TextView statsAutoInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_auto_info_text);
      if (statsAutoInfoText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_routes;
      MaterialToolbar toolbarRoutes = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar_routes);
      if (toolbarRoutes == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty children were found, so a root of another
      // type throws ClassCastException at this point rather than the missing-view error.
      return new FragmentRoutesListBinding((RelativeLayout) rootView, betaDisclaimerLayout, noData,
          noDataLayoutRoutes, progressBar, progressBarLayoutRoutes, progressBarLayoutRoutesPerc,
          progressBarPerc, progressBarPercText, recyclerViewRoutes, routesArrowLeft,
          routesArrowRight, routesBetaDiscText, routesBeteContactIco, routesFilterHeader,
          routesHeaderText, statsAutoInfoLayout, statsAutoInfoSettings, statsAutoInfoText, title,
          toolbarRoutes);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/toolbar_routes, and throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so a layout that lacks a view fails at bind time and
    // bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
