/*
 * Connects a DefaultStatisticWWWFragment to its layout. Seven views are assigned to fragment
 * fields: a list, a refresh container, an empty label, a sort icon, a settings area, a progress
 * bar and a search view. Clicks on the sort icon call showSortDialog, and clicks on the sett_butt
 * view call settings(). unbind must follow the constructor exactly once: it clears the fields,
 * detaches both listeners, then calls the base unbind.
 */
package com.galteto.control.fragments.actions.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class DefaultStatisticWWWFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DefaultStatisticWWWFragment target;

  /**
   * Kept only so that unbind can remove the listeners it set. settButtonView in particular has no
   * matching fragment field.
   */
  private View sortButtonView;
  private View settButtonView;

  public DefaultStatisticWWWFragment_ViewBinding(final DefaultStatisticWWWFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.log_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.no_logs_text_view, "field 'emptyTextView'", TextView.class);
    View view;
    // The message names both the field and the method, because this one view feeds both. castView
    // on the next line enforces the ImageView type.
    view = Utils.findRequiredView(source, R.id.sort_button, "field 'sortButton' and method 'showSortDialog'");
    target.sortButton = Utils.castView(view, R.id.sort_button, "field 'sortButton'", ImageView.class);
    sortButtonView = view;
    // The anonymous listener captures the final target parameter, not this.target. Clicks keep
    // working until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortDialog();
      }
    });
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", RelativeLayout.class);
    // The progress bar is bound here but not in DefaultStatisticFragment's binding, which
    // otherwise shares most of the same ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchView'", SearchView.class);
    // Bound for its click alone and never cast, so any View type is accepted at this id.
    view = Utils.findRequiredView(source, R.id.sett_butt, "method 'settings'");
    settButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultStatisticWWWFragment target = this.target;
    // After this.target is set to null, a repeated call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyTextView = null;
    target.sortButton = null;
    target.settings = null;
    target.progressBar = null;
    target.searchView = null;

    // The listeners are detached before the references are dropped, because the fields are the
    // only way left to reach the views.
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    settButtonView.setOnClickListener(null);
    settButtonView = null;

    // Runs last, after this subclass has released its own views.
    super.unbind();
  }
}
