/*
 * Connects the geofence-list fragment's views to its fields and wires two handlers. A tap on a
 * list item passes only its position to onAlarmListItemClick, and a tap on the add button passes
 * the clicked view through a debounced listener to onAddButtonClick. unbind nulls the nine fields,
 * removes both listeners and then releases the base binding, and it throws if called a second
 * time.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProfileLocationsListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileLocationsListFragment target;

  /**
   * Kept so unbind can remove the item-click listener; addButtonView serves the same purpose for
   * the add button.
   */
  private View geofencesListView;

  private View addButtonView;

  public ProfileLocationsListFragment_ViewBinding(final ProfileLocationsListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // listLayout is bound as a plain View, with no type check.
    target.listLayout = Utils.findRequiredView(source, R.id.geofences_layout, "field 'listLayout'");
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.geofence_empty_hint, "field 'emptyTextView'", TextView.class);
    target.emptyTextView1 = Utils.findRequiredViewAsType(source, R.id.alarms1, "field 'emptyTextView1'", TextView.class);
    target.emptyTextView2 = Utils.findRequiredViewAsType(source, R.id.alarms2, "field 'emptyTextView2'", TextView.class);
    target.emptyTextView3 = Utils.findRequiredViewAsType(source, R.id.alarms3, "field 'emptyTextView3'", TextView.class);
    target.geofencesTitle = Utils.findRequiredViewAsType(source, R.id.geofences_title, "field 'geofencesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.geofences_list, "field 'listView' and method 'onAlarmListItemClick'");
    target.listView = Utils.castView(view, R.id.geofences_list, "field 'listView'", ListView.class);
    // This reference is stored as a View and cast to AdapterView both here and in unbind, because
    // only AdapterView has an item-click listener.
    geofencesListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The parent, item view and row id are dropped. This listener is not debounced, so every
        // tap on an item reaches the fragment.
        target.onAlarmListItemClick(position);
      }
    });
    // The add button is found once and then cast to FloatingActionButton, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.add_button_list, "field 'floatingActionButton' and method 'onAddButtonClick'");
    target.floatingActionButton = Utils.castView(view, R.id.add_button_list, "field 'floatingActionButton'", FloatingActionButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddButtonClick(clicked);
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfileLocationsListFragment target = this.target;
    // Nulling the field first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners, then the base binding, the same order the other
    // bindings use.
    target.listLayout = null;
    target.emptyTextView = null;
    target.emptyTextView1 = null;
    target.emptyTextView2 = null;
    target.emptyTextView3 = null;
    target.geofencesTitle = null;
    target.listView = null;
    target.floatingActionButton = null;
    target.progressLayout = null;

    ((AdapterView<?>) geofencesListView).setOnItemClickListener(null);
    geofencesListView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    super.unbind();
  }
}
