/*
 * Binds the views of a HomeMapFragment layout by resource id into the fragment's fields and clears
 * them again on unbind. Every lookup is required, so a layout missing any of these ids fails at
 * construction with an exception naming the field. No click listeners are set, so unbind only
 * nulls fields before delegating to the base binding, and calling it twice throws.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.google.android.flexbox.FlexboxLayout;

public class HomeMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeMapFragment target;

  public HomeMapFragment_ViewBinding(HomeMapFragment target, View source) {
    // The base binding runs first, so its views are bound before these lookups.
    super(target, source);

    this.target = target;

    // Each required lookup also checks the view's type, so for example a main_map view that is not
    // a RelativeLayout fails here rather than later in the fragment.
    target.mainMap = Utils.findRequiredViewAsType(source, R.id.main_map, "field 'mainMap'", RelativeLayout.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", Button.class);
    target.show_toolbar = Utils.findRequiredViewAsType(source, R.id.show_toolbar, "field 'show_toolbar'", ImageButton.class);
    target.mainViews = Utils.findRequiredViewAsType(source, R.id.main_views, "field 'mainViews'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressView'", RelativeLayout.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buyDialog, "field 'buyView'", RelativeLayout.class);
    target.locationUpdateProgress = Utils.findRequiredViewAsType(source, R.id.location_update_progress, "field 'locationUpdateProgress'", ProgressBar.class);
    target.profileScroll = Utils.findRequiredViewAsType(source, R.id.profile_scroll, "field 'profileScroll'", HorizontalScrollView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'profileLayout'", LinearLayout.class);
    target.profileOptionLayout = Utils.findRequiredViewAsType(source, R.id.profile_options_container, "field 'profileOptionLayout'", FlexboxLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a repeated call sees null and throws instead of
    // unbinding twice.
    HomeMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMap = null;
    target.mapType = null;
    target.show_toolbar = null;
    target.mainViews = null;
    target.progressView = null;
    target.buyView = null;
    target.locationUpdateProgress = null;
    target.profileScroll = null;
    target.profileLayout = null;
    target.profileOptionLayout = null;
    target.main = null;

    // Base fields are cleared last, the reverse of construction order.
    super.unbind();
  }
}
