/*
 * Binds StartFragment's button and two text fields from the inflated layout and sends clicks on
 * two views to the fragment's launchWelcomeFragment1 and launchWelcomeFragment methods. The view
 * with id start_button1 is kept only in a private field for its listener and is never assigned to
 * a fragment field. unbind, called once, nulls the three fragment fields, detaches both listeners
 * and then unbinds the base class.
 */
package com.galteto.control.fragments.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class StartFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StartFragment target;

  private View startButtonView;

  private View startButton1View;

  public StartFragment_ViewBinding(final StartFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'launchWelcomeFragment1'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchWelcomeFragment1(p0);
      }
    });
    target.marginText = Utils.findRequiredViewAsType(source, R.id.simple, "field 'marginText'", TextView.class);
    target.marginText1 = Utils.findRequiredViewAsType(source, R.id.simple_1, "field 'marginText1'", TextView.class);
    // Only a method is bound for start_button1, so the fragment has no field for it, and
    // startButton1View holds the only reference needed to remove its listener.
    view = Utils.findRequiredView(source, R.id.start_button1, "method 'launchWelcomeFragment'");
    startButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchWelcomeFragment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartFragment target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
    target.marginText = null;
    target.marginText1 = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
    startButton1View.setOnClickListener(null);
    startButton1View = null;

    super.unbind();
  }
}
