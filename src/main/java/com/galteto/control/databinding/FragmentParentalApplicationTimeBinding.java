/*
 * Holds typed references to the views of the fragment_parental_application_time layout, so callers
 * can reach them without looking each one up again. A caller gets an instance in one of two ways:
 * inflate creates the view tree and then calls bind, or bind is called directly on a tree inflated
 * elsewhere. bind looks up every required view by ID in a fixed order and builds the object only
 * when all of them are present. If one is absent, it throws an exception that names the first
 * missing ID. Two entries, geofencingDaysLayout and timeRangeLayout, are nested binding objects
 * that wrap included sub-layouts rather than raw views. All references are set once in the
 * constructor and never change afterwards.
 */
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The constructor is private, so instances only come from bind, and each field therefore points at
 * a view that bind has proved present.
 */
public final class FragmentParentalApplicationTimeBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to RelativeLayout, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accessImage;

  @NonNull
  public final TextView accessText;

  @NonNull
  public final LinearLayout accessTextLayout;

  @NonNull
  public final Button addTenButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final MaterialButton buttonBlocked;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonScheduled;

  @NonNull
  public final MaterialButton buttonSetWeek;

  @NonNull
  public final MaterialButton buttonWhitelisted;

  @NonNull
  public final ImageButton finish;

  /**
   * Holds a GeofencingDaysLayoutBinding, not a View, so the views inside that included layout are
   * reached through this object.
   */
  @NonNull
  public final GeofencingDaysLayoutBinding geofencingDaysLayout;

  @NonNull
  public final RelativeLayout infolayout;

  @NonNull
  public final ScrollView locationScrollView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final LinearLayout scheduleTimeLayout;

  @NonNull
  public final Button showMoreButton;

  @NonNull
  public final Button subtractTenButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeLimitTitle;

  /**
   * Like geofencingDaysLayout, this is a nested TimeRangeLayoutBinding wrapping the included view
   * with ID timeRangeLayout.
   */
  @NonNull
  public final TimeRangeLayoutBinding timeRangeLayout;

  @NonNull
  public final AppCompatSeekBar timeSeekBar;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupAppStatus;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each argument unchanged in the field of the same name. It does no null checks of its
   * own because bind has already rejected any missing view before calling it.
   */
  private FragmentParentalApplicationTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accessImage, @NonNull TextView accessText,
      @NonNull LinearLayout accessTextLayout, @NonNull Button addTenButton,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull MaterialButton buttonBlocked,
      @NonNull MaterialButton buttonReset, @NonNull MaterialButton buttonSave,
      @NonNull MaterialButton buttonScheduled, @NonNull MaterialButton buttonSetWeek,
      @NonNull MaterialButton buttonWhitelisted, @NonNull ImageButton finish,
      @NonNull GeofencingDaysLayoutBinding geofencingDaysLayout,
      @NonNull RelativeLayout infolayout, @NonNull ScrollView locationScrollView,
      @NonNull LinearLayout moreLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull RecyclerView recylerView,
      @NonNull LinearLayout scheduleTimeLayout, @NonNull Button showMoreButton,
      @NonNull Button subtractTenButton, @NonNull TextView textView,
      @NonNull TextView timeLimitTitle, @NonNull TimeRangeLayoutBinding timeRangeLayout,
      @NonNull AppCompatSeekBar timeSeekBar,
      @NonNull MaterialButtonToggleGroup toggleGroupAppStatus, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accessImage = accessImage;
    this.accessText = accessText;
    this.accessTextLayout = accessTextLayout;
    this.addTenButton = addTenButton;
    this.appIcon = appIcon;
    this.appName = appName;
    this.buttonBlocked = buttonBlocked;
    this.buttonReset = buttonReset;
    this.buttonSave = buttonSave;
    this.buttonScheduled = buttonScheduled;
    this.buttonSetWeek = buttonSetWeek;
    this.buttonWhitelisted = buttonWhitelisted;
    this.finish = finish;
    this.geofencingDaysLayout = geofencingDaysLayout;
    this.infolayout = infolayout;
    this.locationScrollView = locationScrollView;
    this.moreLayout = moreLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.recylerView = recylerView;
    this.scheduleTimeLayout = scheduleTimeLayout;
    this.showMoreButton = showMoreButton;
    this.subtractTenButton = subtractTenButton;
    this.textView = textView;
    this.timeLimitTitle = timeLimitTitle;
    this.timeRangeLayout = timeRangeLayout;
    this.timeSeekBar = timeSeekBar;
    this.toggleGroupAppStatus = toggleGroupAppStatus;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view at the top of the bound tree; every other field refers to a view beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the layout_
   * attributes on the root are not applied until the view is added to a container.
   */
  @NonNull
  public static FragmentParentalApplicationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalApplicationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built from it, but attachToRoot is false so
    // the call returns the inflated root itself rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_parental_application_time, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException. Adding the view here has the same result as attaching during inflate,
    // while keeping the root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here, and when attachToParent was true the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Sets id before each lookup, so when a lookup returns null and breaks out of the block, id
   * names exactly the view that was missing.
   */
  @NonNull
  public static FragmentParentalApplicationTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it can still be read after a break.
    int id;
    // The only normal exit from this block is the return at its end, and any break jumps to the
    // exception. For example, if accessImage and accessText are found but accessTextLayout is not,
    // the break leaves id equal to R.id.accessTextLayout, the message names that ID, and no later
    // lookups run.
    missingId: {
      id = R.id.accessImage;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID. The generic result is cast to the declared type, so a view
      // of another class under this ID throws ClassCastException.
      ImageView accessImage = ViewBindings.findChildViewById(rootView, R.id.accessImage);
      if (accessImage == null) {
        break missingId;
      }

      id = R.id.accessText;
      TextView accessText = ViewBindings.findChildViewById(rootView, R.id.accessText);
      if (accessText == null) {
        break missingId;
      }

      id = R.id.accessTextLayout;
      LinearLayout accessTextLayout = ViewBindings.findChildViewById(rootView, R.id.accessTextLayout);
      if (accessTextLayout == null) {
        break missingId;
      }

      id = R.id.add_ten_button;
      Button addTenButton = ViewBindings.findChildViewById(rootView, R.id.add_ten_button);
      if (addTenButton == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, R.id.app_icon);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, R.id.app_name);
      if (appName == null) {
        break missingId;
      }

      id = R.id.buttonBlocked;
      MaterialButton buttonBlocked = ViewBindings.findChildViewById(rootView, R.id.buttonBlocked);
      if (buttonBlocked == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, R.id.buttonReset);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, R.id.buttonSave);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonScheduled;
      MaterialButton buttonScheduled = ViewBindings.findChildViewById(rootView, R.id.buttonScheduled);
      if (buttonScheduled == null) {
        break missingId;
      }

      id = R.id.buttonSetWeek;
      MaterialButton buttonSetWeek = ViewBindings.findChildViewById(rootView, R.id.buttonSetWeek);
      if (buttonSetWeek == null) {
        break missingId;
      }

      id = R.id.buttonWhitelisted;
      MaterialButton buttonWhitelisted = ViewBindings.findChildViewById(rootView, R.id.buttonWhitelisted);
      if (buttonWhitelisted == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, R.id.finish);
      if (finish == null) {
        break missingId;
      }

      id = R.id.geofencingDaysLayout;
      // Looked up as a plain View because the next step wraps it in its own binding.
      View geofencingDaysLayout = ViewBindings.findChildViewById(rootView, R.id.geofencingDaysLayout);
      if (geofencingDaysLayout == null) {
        break missingId;
      }
      // The found view is wrapped at once, so the field holds a GeofencingDaysLayoutBinding. This
      // runs before the later lookups, so it happens even if a view checked afterwards turns out
      // to be missing.
      GeofencingDaysLayoutBinding binding_geofencingDaysLayout = GeofencingDaysLayoutBinding.bind(geofencingDaysLayout);

      id = R.id.infolayout;
      RelativeLayout infolayout = ViewBindings.findChildViewById(rootView, R.id.infolayout);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.location_scroll_view;
      ScrollView locationScrollView = ViewBindings.findChildViewById(rootView, R.id.location_scroll_view);
      if (locationScrollView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, R.id.more_layout);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, R.id.recylerView);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.scheduleTimeLayout;
      LinearLayout scheduleTimeLayout = ViewBindings.findChildViewById(rootView, R.id.scheduleTimeLayout);
      if (scheduleTimeLayout == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      Button showMoreButton = ViewBindings.findChildViewById(rootView, R.id.show_more_button);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.subtract_ten_button;
      Button subtractTenButton = ViewBindings.findChildViewById(rootView, R.id.subtract_ten_button);
      if (subtractTenButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_limit_title;
      TextView timeLimitTitle = ViewBindings.findChildViewById(rootView, R.id.time_limit_title);
      if (timeLimitTitle == null) {
        break missingId;
      }

      id = R.id.timeRangeLayout;
      View timeRangeLayout = ViewBindings.findChildViewById(rootView, R.id.timeRangeLayout);
      if (timeRangeLayout == null) {
        break missingId;
      }
      // Wrapped in the same way as geofencingDaysLayout, before the last two lookups.
      TimeRangeLayoutBinding binding_timeRangeLayout = TimeRangeLayoutBinding.bind(timeRangeLayout);

      id = R.id.time_seek_bar;
      AppCompatSeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, R.id.time_seek_bar);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.toggleGroupAppStatus;
      MaterialButtonToggleGroup toggleGroupAppStatus = ViewBindings.findChildViewById(rootView, R.id.toggleGroupAppStatus);
      if (toggleGroupAppStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, and that failure appears only after all child checks have passed.
      return new FragmentParentalApplicationTimeBinding((RelativeLayout) rootView, accessImage,
          accessText, accessTextLayout, addTenButton, appIcon, appName, buttonBlocked, buttonReset,
          buttonSave, buttonScheduled, buttonSetWeek, buttonWhitelisted, finish,
          binding_geofencingDaysLayout, infolayout, locationScrollView, moreLayout, progressBar,
          progressBarLayout, recylerView, scheduleTimeLayout, showMoreButton, subtractTenButton,
          textView, timeLimitTitle, binding_timeRangeLayout, timeSeekBar, toggleGroupAppStatus,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if
    // rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name of the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
