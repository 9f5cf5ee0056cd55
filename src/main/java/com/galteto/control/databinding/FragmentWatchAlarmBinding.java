/*
 * Binds the fragment_watch_alarm layout, turning a name field, a time button, seven checkboxes, a
 * finish button, a progress bar with its own container, a scroll view and a toolbar into final
 * typed fields. inflate creates the tree from the layout and delegates to bind. bind resolves
 * fourteen children in declaration order and either builds the instance through the private
 * constructor or throws. The constructor is private and is only called after every lookup
 * succeeds, so all public fields are non-null for any instance.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentWatchAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText alarmName;

  @NonNull
  public final Button alarmTime;

  /**
   * day1 to day7 are seven independent fields, each bound from its own ID, R.id.day1 through
   * R.id.day7. The class offers no array or collection holding them together.
   */
  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBarLayout is a child RelativeLayout found by ID, separate from the root of the same
   * type held in rootView.
   */
  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentWatchAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText alarmName, @NonNull Button alarmTime, @NonNull CheckBox day1,
      @NonNull CheckBox day2, @NonNull CheckBox day3, @NonNull CheckBox day4,
      @NonNull CheckBox day5, @NonNull CheckBox day6, @NonNull CheckBox day7,
      @NonNull ImageButton finish, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.alarmName = alarmName;
    this.alarmTime = alarmTime;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.finish = finish;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view passed to bind, which is the view produced by inflate when that path
    // was used.
    return rootView;
  }

  @NonNull
  public static FragmentWatchAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here and done by hand below, so the parent only supplies
    // layout parameters. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in the same order as the fields, so the error names the earliest missing one. If
    // alarm_name and day3 are both absent, the block breaks at alarm_name and day3 is never
    // checked.
    missingId: {
      id = R.id.alarm_name;
      TextInputEditText alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      Button alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.day1;
      CheckBox day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      CheckBox day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      CheckBox day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      CheckBox day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      CheckBox day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      CheckBox day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      CheckBox day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return views. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentWatchAlarmBinding((RelativeLayout) rootView, alarmName, alarmTime, day1,
          day2, day3, day4, day5, day6, day7, finish, progressBar, progressBarLayout, scrollView,
          toolbar);
    }
    // The numeric id is turned into its resource name so the exception message shows the layout ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
