/*
 * Binds the loading progress bar of a WatchListenFragment layout into progressView on top of the
 * base binding, and clears that field on unbind.
 */
package com.galteto.control.fragments.actions;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class WatchListenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WatchListenFragment target;

  public WatchListenFragment_ViewBinding(WatchListenFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if loading_progress_bar is missing or is not a ProgressBar.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WatchListenFragment target = this.target;
    // Makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;

    super.unbind();
  }
}
