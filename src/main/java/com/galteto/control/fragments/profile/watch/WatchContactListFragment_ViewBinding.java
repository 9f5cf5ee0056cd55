/*
 * Binds WatchContactListFragment's coordinator layout, contacts list, progress layout and title,
 * and forwards row taps to onItemClick with the row position only. unbind nulls those four fields,
 * removes the item listener and then calls the base unbind; a second call throws.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class WatchContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WatchContactListFragment target;

  /**
   * Held so unbind can still reach the list to remove its item listener after contactsListView is
   * nulled.
   */
  private View contactsListBoundView;

  public WatchContactListFragment_ViewBinding(final WatchContactListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.contacts_layout, "field 'listLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.contacts_list, "field 'contactsListView' and method 'onItemClick'");
    target.contactsListView = Utils.castView(view, R.id.contacts_list, "field 'contactsListView'", ListView.class);
    contactsListBoundView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The fragment receives only the position p2, not the row view or id; a tap on the third
        // row passes 2.
        target.onItemClick(p2);
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    // The title is taken from the view with id alarms_title, so that id must be present in this
    // fragment's layout too.
    target.title = Utils.findRequiredViewAsType(source, R.id.alarms_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchContactListFragment target = this.target;
    // Clearing this.target on the next line makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.contactsListView = null;
    target.progressLayout = null;
    target.title = null;

    ((AdapterView<?>) contactsListBoundView).setOnItemClickListener(null);
    contactsListBoundView = null;

    // Base bindings are cleared after this class's own fields and listener.
    super.unbind();
  }
}
