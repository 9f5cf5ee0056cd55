/*
 * Binds the views of an AppsInstalledFragment layout to the fragment's fields and releases them
 * later. The constructor looks up a list, an empty-state label, a sort icon and a settings
 * container by resource id and writes each one straight into the fragment. unbind nulls those
 * fields once and then lets the base binding release its own share.
 */
package com.galteto.control.fragments.actions.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class AppsInstalledFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AppsInstalledFragment target;

  public AppsInstalledFragment_ViewBinding(AppsInstalledFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception that names the quoted field if the id is missing or the view is not a
    // RecyclerView, so a layout mismatch shows up as soon as binding runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.log_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.no_logs_text_view, "field 'emptyTextView'", TextView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppsInstalledFragment target = this.target;
    // A second unbind throws instead of repeating the clearing. The local copy keeps the fragment
    // in hand for the clearing below after this.target has been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextView = null;
    target.sortButton = null;
    target.settings = null;

    super.unbind();
  }
}
