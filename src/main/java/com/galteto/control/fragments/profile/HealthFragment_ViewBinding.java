/*
 * Connects HealthFragment's view fields to views in the given layout and sends finish-button
 * clicks to onFinishClick. The constructor looks up each view by id after the base-class binding
 * runs, and unbind nulls the same fields, detaches the click listener and then unbinds the base. A
 * second unbind call throws.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public class HealthFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HealthFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's finishButton
   * field is cleared.
   */
  private View finishView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in that error.
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.account_weight, "field 'editWeight'", TextInputEditText.class);
    target.editStepSize = Utils.findRequiredViewAsType(source, R.id.account_step_size, "field 'editStepSize'", TextInputEditText.class);
    // This single lookup serves both the finishButton field and the click handler, as its error
    // description says.
    View view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
    finishView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // processed, so one tap calls onFinishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    target.cKals = Utils.findRequiredViewAsType(source, R.id.cals, "field 'cKals'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.geofences_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWeight = null;
    target.editStepSize = null;
    target.finishButton = null;
    target.scrollView = null;
    target.progressLayout = null;
    target.steps = null;
    target.cKals = null;
    target.title = null;

    // Detaching the listener stops the view from calling back into a fragment whose fields are now
    // null.
    finishView.setOnClickListener(null);
    finishView = null;

    // Base-class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
