/*
 * Binds TurnOffFragment's title text and sends debounced clicks on the image view to
 * onFinishClick. unbind nulls the title, detaches that listener and then releases the base
 * binding, and it throws if called twice.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class TurnOffFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TurnOffFragment target;

  private View imageClickView;

  public TurnOffFragment_ViewBinding(final TurnOffFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.geofences_title, "field 'title'", TextView.class);
    // The image view has no fragment field, so imageClickView is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.image, "method 'onFinishClick'");
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TurnOffFragment target = this.target;
    // A second unbind call finds target already null and throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;

    super.unbind();
  }
}
