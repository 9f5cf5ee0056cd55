/*
 * Binds a ChangeUnlockFragment layout. The app name, title, icon and a progress bar are assigned
 * to fragment fields. Three views are wired to cancel(), finish() and allow(). unbind reverses
 * both parts in the same order, nulling fields first and then detaching listeners, before the base
 * unbind runs. It can succeed once per binding.
 */
package com.galteto.control.fragments.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class ChangeUnlockFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChangeUnlockFragment target;

  private View cancelButtonView;
  /**
   * The finish view is kept only for listener removal, like the two button views around it.
   */
  private View finishView;
  private View allowButtonView;

  public ChangeUnlockFragment_ViewBinding(final ChangeUnlockFragment target, View source) {
    super(target, source);

    this.target = target;

    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button1, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // Compared with the access-time binding in this package, this adds a separate finish view. The
    // ids button1 and button2 map to cancel and allow in the same way.
    view = Utils.findRequiredView(source, R.id.finish, "method 'finish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'allow'");
    allowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allow();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUnlockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.title = null;
    target.imageView = null;
    target.progressBar = null;

    // Every listener set in the constructor is removed here, three in all. Any new click binding
    // needs a matching line.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    allowButtonView.setOnClickListener(null);
    allowButtonView = null;

    super.unbind();
  }
}
