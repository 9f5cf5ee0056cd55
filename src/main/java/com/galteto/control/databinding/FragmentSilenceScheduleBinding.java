/*
 * Gives typed access to the views of the silence schedule layout, so callers do not have to look
 * each one up by ID. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up nine child views by ID in a fixed order and stops
 * at the first one that is absent, throwing with that ID's resource name. If all nine are found,
 * it returns an instance whose final fields hold those views for the life of the object.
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

public final class FragmentSilenceScheduleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the RelativeLayout type of
   * the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daysLayoutSchedule;

  @NonNull
  public final ImageView images;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final RelativeLayout setWholeWeekSchedule;

  @NonNull
  public final TextView titleLayoutSchedule;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitleSilence;

  @NonNull
  public final ImageView wholeWeekSetIco;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private FragmentSilenceScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout daysLayoutSchedule, @NonNull ImageView images,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLayout,
      @NonNull RelativeLayout setWholeWeekSchedule, @NonNull TextView titleLayoutSchedule,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitleSilence,
      @NonNull ImageView wholeWeekSetIco) {
    this.rootView = rootView;
    this.daysLayoutSchedule = daysLayoutSchedule;
    this.images = images;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.setWholeWeekSchedule = setWholeWeekSchedule;
    this.titleLayoutSchedule = titleLayoutSchedule;
    this.toolbar = toolbar;
    this.toolbarTitleSilence = toolbarTitleSilence;
    this.wholeWeekSetIco = wholeWeekSetIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSilenceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSilenceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout parameters while the false flag
    // keeps it unattached. Passing true would make inflate return the parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_silence_schedule, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call throws a
      // NullPointerException on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSilenceScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a failed lookup it still names the view that was
      // not found.
      id = R.id.days_layout_schedule;
      LinearLayout daysLayoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (daysLayoutSchedule == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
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

      id = R.id.toolbar_title_silence;
      TextView toolbarTitleSilence = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleSilence == null) {
        break missingId;
      }

      id = R.id.whole_week_set_ico;
      ImageView wholeWeekSetIco = ViewBindings.findChildViewById(rootView, id);
      if (wholeWeekSetIco == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type fails with
      // ClassCastException even when all nine children are present.
      return new FragmentSilenceScheduleBinding((RelativeLayout) rootView, daysLayoutSchedule,
          images, progressBar, progressBarLayout, setWholeWeekSchedule, titleLayoutSchedule,
          toolbar, toolbarTitleSilence, wholeWeekSetIco);
    }
    // This line is reached only through a break, so id holds the first missing ID in lookup order.
    // For example, if the progress bar is absent, the error names progress_bar and the five IDs
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
