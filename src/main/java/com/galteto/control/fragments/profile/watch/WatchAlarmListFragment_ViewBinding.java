/*
 * Binds WatchAlarmListFragment's alarm list, layouts, add button, title and three empty-state
 * texts from source. Taps on a list row are forwarded to onAlarmListItemClick with only the row
 * position. Taps on the add button go through a debounced listener to onAddButtonClick. unbind
 * nulls every bound field, removes both listeners through the views kept in this object, then
 * calls the base unbind; a second call throws.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WatchAlarmListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WatchAlarmListFragment target;

  /**
   * Kept so unbind can clear the item-click listener after the fragment's alarmsListView field has
   * been nulled.
   */
  private View alarmsListBoundView;

  private View addAlarmButtonView;

  public WatchAlarmListFragment_ViewBinding(final WatchAlarmListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // castView below fails if this is not a ListView, so the later cast to AdapterView for the
    // item listener is already guaranteed to hold.
    view = Utils.findRequiredView(source, R.id.alarms_list, "field 'alarmsListView' and method 'onAlarmListItemClick'");
    target.alarmsListView = Utils.castView(view, R.id.alarms_list, "field 'alarmsListView'", ListView.class);
    alarmsListBoundView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 reaches the fragment; the row view and row id are dropped, so the
        // fragment maps it to its own data, e.g. a tap on the top row passes 0.
        target.onAlarmListItemClick(p2);
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.alarmsLayout = Utils.findRequiredViewAsType(source, R.id.alarms_layout, "field 'alarmsLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.add_button_list, "field 'addAlarmButton' and method 'onAddButtonClick'");
    target.addAlarmButton = Utils.castView(view, R.id.add_button_list, "field 'addAlarmButton'", FloatingActionButton.class);
    addAlarmButtonView = view;
    // Debounced, so a quick double tap on the add button produces a single onAddButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.alarms_title, "field 'titleTextView'", TextView.class);
    // The texts under ids alarms, alarms1 and alarms2 go to three separate fields; each id must
    // exist in the layout or construction throws.
    target.noAlarmsTextView = Utils.findRequiredViewAsType(source, R.id.alarms, "field 'noAlarmsTextView'", TextView.class);
    target.noAlarmsTextView1 = Utils.findRequiredViewAsType(source, R.id.alarms1, "field 'noAlarmsTextView1'", TextView.class);
    target.noAlarmsTextView2 = Utils.findRequiredViewAsType(source, R.id.alarms2, "field 'noAlarmsTextView2'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchAlarmListFragment target = this.target;
    // Throws if unbind already ran; clearing this.target right after keeps this check valid for
    // later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmsListView = null;
    target.progressLayout = null;
    target.alarmsLayout = null;
    target.addAlarmButton = null;
    target.titleTextView = null;
    target.noAlarmsTextView = null;
    target.noAlarmsTextView1 = null;
    target.noAlarmsTextView2 = null;

    ((AdapterView<?>) alarmsListBoundView).setOnItemClickListener(null);
    alarmsListBoundView = null;
    // Both listeners are removed because each anonymous class captures the fragment and would
    // otherwise stay referenced by its view.
    addAlarmButtonView.setOnClickListener(null);
    addAlarmButtonView = null;

    // Base bindings are cleared only after this class's fields and listeners.
    super.unbind();
  }
}
