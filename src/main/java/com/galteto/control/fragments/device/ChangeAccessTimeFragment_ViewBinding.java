/*
 * Binds a ChangeAccessTimeFragment's dialog-like layout. It assigns the app name, title, icon,
 * block-type label, minutes label and a SeekBarCompat slider to fragment fields. It also wires
 * button1 to cancel() and button2 to allow(). unbind clears the six fields, removes both listeners
 * and then calls the base unbind. A second unbind throws.
 */
package com.galteto.control.fragments.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class ChangeAccessTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChangeAccessTimeFragment target;

  /**
   * Holds the two button views for unbind only. The fragment exposes no fields for them.
   */
  private View cancelButtonView;
  private View allowButtonView;

  public ChangeAccessTimeFragment_ViewBinding(final ChangeAccessTimeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.blockType = Utils.findRequiredViewAsType(source, R.id.additional_info, "field 'blockType'", TextView.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.minutes_value, "field 'minutes'", TextView.class);
    // The slider comes from a third-party library. The type check makes a layout that uses a plain
    // SeekBar at this id fail at bind time.
    target.slider = Utils.findRequiredViewAsType(source, R.id.location_slider, "field 'slider'", SeekBarCompat.class);
    View view;
    // Found untyped because only the click matters; any view at button1 will do.
    view = Utils.findRequiredView(source, R.id.button1, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // Debounced like cancel, so a rapid double tap on allow runs once rather than twice.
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
    ChangeAccessTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.title = null;
    target.imageView = null;
    target.blockType = null;
    target.minutes = null;
    target.slider = null;

    // The listeners are cleared before the view references are dropped. The other order would
    // leave no way to reach the views.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    allowButtonView.setOnClickListener(null);
    allowButtonView = null;

    super.unbind();
  }
}
