/*
 * Connects the check-again button of a NoInternetFragment layout to checkAgainClick, and detaches
 * that listener on unbind; no view field is set on the fragment itself.
 */
package com.galteto.control.fragments.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class NoInternetFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NoInternetFragment target;

  private View checkAgainView;

  public NoInternetFragment_ViewBinding(final NoInternetFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_again, "method 'checkAgainClick'");
    checkAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Makes unbind one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captures the fragment, so it is removed before the view reference is dropped.
    checkAgainView.setOnClickListener(null);
    checkAgainView = null;

    super.unbind();
  }
}
