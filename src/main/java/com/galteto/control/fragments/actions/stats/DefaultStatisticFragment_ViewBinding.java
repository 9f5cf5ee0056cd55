/*
 * Assigns five views from a DefaultStatisticFragment layout to the fragment's fields and nulls
 * them again on unbind. No click handlers are attached here. The sett_butt image is exposed only
 * as a typed field, not wired to a method, so this binding keeps no extra view references.
 */
package com.galteto.control.fragments.actions.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class DefaultStatisticFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DefaultStatisticFragment target;

  public DefaultStatisticFragment_ViewBinding(DefaultStatisticFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is absent or the view
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.log_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.no_logs_text_view, "field 'emptyTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", RelativeLayout.class);
    // Other bindings in this package wire the same id to a settings() click. Here the id is only
    // cast to an ImageView field.
    target.sett_butt = Utils.findRequiredViewAsType(source, R.id.sett_butt, "field 'sett_butt'", ImageView.class);
  }

  @Override
  public void unbind() {
    DefaultStatisticFragment target = this.target;
    // Throws on a repeated unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextView = null;
    target.swipeRefreshLayout = null;
    target.settings = null;
    target.sett_butt = null;

    super.unbind();
  }
}
