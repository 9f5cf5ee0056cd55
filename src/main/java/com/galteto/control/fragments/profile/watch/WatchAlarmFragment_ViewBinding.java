/*
 * Wires WatchAlarmFragment to its inflated layout. The constructor looks up each required view in
 * source and stores it in the fragment's fields. It also attaches a debounced click listener to
 * the finish button that calls onFinishClick. unbind reverses this: it nulls every field it set,
 * detaches the listener and then delegates to the base binding; a second call finds target already
 * null and throws.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public class WatchAlarmFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private WatchAlarmFragment target;

  /**
   * Kept apart from target.finishButton so unbind can still reach the view to remove its listener
   * after the fragment's field is nulled.
   */
  private View finishButtonView;

  public WatchAlarmFragment_ViewBinding(final WatchAlarmFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception message if source has no view with this id or
    // the view has another type.
    target.alarmName = Utils.findRequiredViewAsType(source, R.id.alarm_name, "field 'alarmName'", TextInputEditText.class);
    target.alarmTimeButton = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarmTimeButton'", Button.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
    finishButtonView = view;
    // Debounced, so repeated taps in quick succession reach onFinishClick once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    // The seven day checkboxes are bound one per line, day1 to day7; adding or removing one means
    // changing both this block and its null-out in unbind.
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", CheckBox.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", CheckBox.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", CheckBox.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", CheckBox.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", CheckBox.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", CheckBox.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", CheckBox.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WatchAlarmFragment target = this.target;
    // Guards against a second unbind; clearing this.target on the next line is what makes any
    // later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmName = null;
    target.alarmTimeButton = null;
    target.finishButton = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.progressLayout = null;
    target.scrollView = null;

    // The anonymous listener captures the fragment, so removing it stops the button from keeping
    // the fragment reachable.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;

    // Base bindings are cleared last, after this class's own fields and listener.
    super.unbind();
  }
}
