/*
 * Holds typed references to the steps alerts layout: a RelativeLayout root and ten child views,
 * including a toolbar, a progress bar with its container, and schedule layouts. A binding comes
 * from bind, either directly on an existing root or through the inflate overloads, which always
 * finish by calling bind. bind looks up the ten IDs in a fixed order, and the first missing one
 * ends the search and causes a NullPointerException that carries that ID's resource name. When
 * every lookup succeeds, the returned object holds each view in a final field and never looks it
 * up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentStepsAlertsBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which keeps its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final LinearLayout daysLayoutSchedule;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout scheduleIconsLayout;

  @NonNull
  public final RelativeLayout setWholeWeekSchedule;

  @NonNull
  public final TextView titleLayoutSchedule;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView wholeWeekSetIco;

  /**
   * Called only from bind, after all ten views have been found, so every field is set once to a
   * non-null view.
   */
  private FragmentStepsAlertsBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayTitle,
      @NonNull LinearLayout daysLayoutSchedule, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull LinearLayout scheduleIconsLayout,
      @NonNull RelativeLayout setWholeWeekSchedule, @NonNull TextView titleLayoutSchedule,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView wholeWeekSetIco) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.daysLayoutSchedule = daysLayoutSchedule;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scheduleIconsLayout = scheduleIconsLayout;
    this.setWholeWeekSchedule = setWholeWeekSchedule;
    this.titleLayoutSchedule = titleLayoutSchedule;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wholeWeekSetIco = wholeWeekSetIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, which leaves the root's layout
    // parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, while the fixed false flag keeps this
    // call returning the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_steps_alerts, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a non-null parent or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsAlertsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID currently being looked up, which is what the error path reports if
      // that lookup returns null.
      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.days_layout_schedule;
      LinearLayout daysLayoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (daysLayoutSchedule == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.schedule_icons_layout;
      LinearLayout scheduleIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIconsLayout == null) {
        break missingId;
      }

      id = R.id.set_whole_week_schedule;
      RelativeLayout setWholeWeekSchedule = ViewBindings.findChildViewById(rootView, id);
      if (setWholeWeekSchedule == null) {
        break missingId;
      }

      id = R.id.title_layout_schedule;
      TextView titleLayoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutSchedule == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.whole_week_set_ico;
      ImageView wholeWeekSetIco = ViewBindings.findChildViewById(rootView, id);
      if (wholeWeekSetIco == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout. Binding a root of another type fails
      // with ClassCastException even when all ten IDs resolve.
      return new FragmentStepsAlertsBinding((RelativeLayout) rootView, dayTitle, daysLayoutSchedule,
          progressBar, progressBarLayout, scheduleIconsLayout, setWholeWeekSchedule,
          titleLayoutSchedule, toolbar, toolbarTitle, wholeWeekSetIco);
    }
    // Reached only by a break, so id names the first absent view. For example, if
    // schedule_icons_layout is missing, the four views before it were found, the five after it are
    // not searched, and the message names schedule_icons_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
