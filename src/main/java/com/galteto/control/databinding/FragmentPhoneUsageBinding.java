/*
 * Binds the phone usage layout, R.layout.fragment_phone_usage, to typed, final references under a
 * RelativeLayout root: buttons, checkboxes, a seek bar, a RecyclerView, text views, progress
 * widgets and two nested bindings. inflate builds the tree and passes it to bind. bind looks up
 * thirty-two ids in a fixed order and builds the object only if all are found; otherwise it
 * throws, naming the first missing id. Two of those ids are found as plain Views and wrapped by
 * GeofencingDaysLayoutBinding.bind and TimeRangeLayoutBinding.bind, so their fields hold binding
 * objects rather than widgets.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPhoneUsageBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot typed as RelativeLayout, which matches the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addTenButton;

  @NonNull
  public final Button alarmFrom;

  @NonNull
  public final Button alarmTo;

  @NonNull
  public final CheckBox blockPhoneLimit;

  @NonNull
  public final CheckBox blockRecentApps;

  @NonNull
  public final CheckBox blockUltrabatteryXiaomi;

  /**
   * day1 through day7 are seven separate checkboxes, each found by its own id. This class keeps no
   * array or index over them, so code that treats them as a week must list them itself.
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

  /**
   * Holds the object returned by GeofencingDaysLayoutBinding.bind for the view with id
   * geofencingDaysLayout, not that view itself.
   */
  @NonNull
  public final GeofencingDaysLayoutBinding geofencingDaysLayout;

  @NonNull
  public final CheckBox hateSpeech;

  /**
   * moreLayout and showMoreButton are bound independently; nothing in this class links the button
   * to the layout's visibility.
   */
  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBarLayout is its own RelativeLayout, distinct from the root even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final AppCompatImageButton questionHate;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CheckBox setBedTime;

  @NonNull
  public final LinearLayout setWholeWeekLimits;

  @NonNull
  public final Button showMoreButton;

  @NonNull
  public final Button subtractTenButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeLimitTitle;

  /**
   * Holds the object returned by TimeRangeLayoutBinding.bind for the view with id timeRangeLayout,
   * not the raw view.
   */
  @NonNull
  public final TimeRangeLayoutBinding timeRangeLayout;

  /**
   * This class sets no range on the seek bar, so its bounds come from the layout or from callers.
   */
  @NonNull
  public final AppCompatSeekBar timeSeekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView wholeWeek;

  /**
   * Parameters are positional and many share a type: twelve CheckBoxes, five Buttons and four
   * TextViews. A swapped argument in bind therefore still compiles but puts a view in the wrong
   * field, so the call in bind must keep this exact order.
   */
  private FragmentPhoneUsageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addTenButton, @NonNull Button alarmFrom, @NonNull Button alarmTo,
      @NonNull CheckBox blockPhoneLimit, @NonNull CheckBox blockRecentApps,
      @NonNull CheckBox blockUltrabatteryXiaomi, @NonNull CheckBox day1, @NonNull CheckBox day2,
      @NonNull CheckBox day3, @NonNull CheckBox day4, @NonNull CheckBox day5,
      @NonNull CheckBox day6, @NonNull CheckBox day7, @NonNull ImageButton finish,
      @NonNull GeofencingDaysLayoutBinding geofencingDaysLayout, @NonNull CheckBox hateSpeech,
      @NonNull LinearLayout moreLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull AppCompatImageButton questionHate,
      @NonNull RecyclerView recylerView, @NonNull CheckBox setBedTime,
      @NonNull LinearLayout setWholeWeekLimits, @NonNull Button showMoreButton,
      @NonNull Button subtractTenButton, @NonNull TextView textView,
      @NonNull TextView timeLimitTitle, @NonNull TimeRangeLayoutBinding timeRangeLayout,
      @NonNull AppCompatSeekBar timeSeekBar, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull TextView wholeWeek) {
    this.rootView = rootView;
    this.addTenButton = addTenButton;
    this.alarmFrom = alarmFrom;
    this.alarmTo = alarmTo;
    this.blockPhoneLimit = blockPhoneLimit;
    this.blockRecentApps = blockRecentApps;
    this.blockUltrabatteryXiaomi = blockUltrabatteryXiaomi;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.finish = finish;
    this.geofencingDaysLayout = geofencingDaysLayout;
    this.hateSpeech = hateSpeech;
    this.moreLayout = moreLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.questionHate = questionHate;
    this.recylerView = recylerView;
    this.setBedTime = setBedTime;
    this.setWholeWeekLimits = setWholeWeekLimits;
    this.showMoreButton = showMoreButton;
    this.subtractTenButton = subtractTenButton;
    this.textView = textView;
    this.timeLimitTitle = timeLimitTitle;
    this.timeRangeLayout = timeRangeLayout;
    this.timeSeekBar = timeSeekBar;
    this.title = title;
    this.toolbar = toolbar;
    this.wholeWeek = wholeWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that addView below is the only attachment, done only when attachToParent
    // is true, which then needs a non-null parent. parent still serves to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_phone_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks straight to the throw below and skips the constructor,
    // so this method returns either a fully bound object or nothing.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      // Lookups follow field order, so when several views are missing, the earliest in this
      // sequence is reported; for example, a tree lacking both day3 and finish reports day3.
      id = R.id.add_ten_button;
      Button addTenButton = ViewBindings.findChildViewById(rootView, id);
      if (addTenButton == null) {
        break missingId;
      }

      id = R.id.alarmFrom;
      Button alarmFrom = ViewBindings.findChildViewById(rootView, id);
      if (alarmFrom == null) {
        break missingId;
      }

      id = R.id.alarmTo;
      Button alarmTo = ViewBindings.findChildViewById(rootView, id);
      if (alarmTo == null) {
        break missingId;
      }

      id = R.id.block_phone_limit;
      CheckBox blockPhoneLimit = ViewBindings.findChildViewById(rootView, id);
      if (blockPhoneLimit == null) {
        break missingId;
      }

      id = R.id.block_recent_apps;
      CheckBox blockRecentApps = ViewBindings.findChildViewById(rootView, id);
      if (blockRecentApps == null) {
        break missingId;
      }

      id = R.id.block_ultrabattery_xiaomi;
      CheckBox blockUltrabatteryXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (blockUltrabatteryXiaomi == null) {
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

      id = R.id.geofencingDaysLayout;
      // Looked up as a plain View because only the included layout's root is needed here; the
      // typed wrapper comes from the next line.
      View geofencingDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (geofencingDaysLayout == null) {
        break missingId;
      }
      // This runs only after the null check, so GeofencingDaysLayoutBinding.bind never receives
      // null from this method, and it runs before hate_speech and the later ids are looked up.
      GeofencingDaysLayoutBinding binding_geofencingDaysLayout = GeofencingDaysLayoutBinding.bind(geofencingDaysLayout);

      id = R.id.hate_speech;
      CheckBox hateSpeech = ViewBindings.findChildViewById(rootView, id);
      if (hateSpeech == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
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

      id = R.id.questionHate;
      AppCompatImageButton questionHate = ViewBindings.findChildViewById(rootView, id);
      if (questionHate == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.setBedTime;
      CheckBox setBedTime = ViewBindings.findChildViewById(rootView, id);
      if (setBedTime == null) {
        break missingId;
      }

      id = R.id.set_whole_week_limits;
      LinearLayout setWholeWeekLimits = ViewBindings.findChildViewById(rootView, id);
      if (setWholeWeekLimits == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      Button showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.subtract_ten_button;
      Button subtractTenButton = ViewBindings.findChildViewById(rootView, id);
      if (subtractTenButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_limit_title;
      TextView timeLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitTitle == null) {
        break missingId;
      }

      id = R.id.timeRangeLayout;
      // The same two-step pattern as geofencingDaysLayout applies here: find the included root as
      // a View, check it for null, then wrap it with TimeRangeLayoutBinding.bind.
      View timeRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLayout == null) {
        break missingId;
      }
      TimeRangeLayoutBinding binding_timeRangeLayout = TimeRangeLayoutBinding.bind(timeRangeLayout);

      id = R.id.time_seek_bar;
      AppCompatSeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The search covers only views under rootView, so it matches this tree's toolbar even though
      // the other bindings in this package use the same toolbar id.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whole_week;
      TextView wholeWeek = ViewBindings.findChildViewById(rootView, id);
      if (wholeWeek == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown. The two
      // nested fields receive the wrapper bindings, not the raw views found above.
      return new FragmentPhoneUsageBinding((RelativeLayout) rootView, addTenButton, alarmFrom,
          alarmTo, blockPhoneLimit, blockRecentApps, blockUltrabatteryXiaomi, day1, day2, day3,
          day4, day5, day6, day7, finish, binding_geofencingDaysLayout, hateSpeech, moreLayout,
          progressBar, progressBarLayout, questionHate, recylerView, setBedTime, setWholeWeekLimits,
          showMoreButton, subtractTenButton, textView, timeLimitTitle, binding_timeRangeLayout,
          timeSeekBar, title, toolbar, wholeWeek);
    }
    // getResourceName gives the full resource name for the message, such as the package followed
    // by :id/day3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
