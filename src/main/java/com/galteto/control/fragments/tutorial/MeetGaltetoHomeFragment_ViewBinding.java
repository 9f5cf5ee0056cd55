/*
 * Binds a single click handler: a tap on the view with id start calls the fragment's
 * launchTutorialPager with that view. No fragment fields are set, so unbind only drops its own
 * references to the fragment and the view, detaches the listener, then unbinds the base class.
 */
package com.galteto.control.fragments.tutorial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class MeetGaltetoHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetGaltetoHomeFragment target;

  private View startView;

  public MeetGaltetoHomeFragment_ViewBinding(final MeetGaltetoHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start, "method 'launchTutorialPager'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchTutorialPager(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field directly; once it is nulled below, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startView.setOnClickListener(null);
    startView = null;

    super.unbind();
  }
}
