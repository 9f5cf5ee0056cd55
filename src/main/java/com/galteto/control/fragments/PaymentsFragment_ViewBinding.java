/*
 * Connects the views of a PaymentsFragment's layout to the fragment's fields and releases them
 * again. The constructor first lets BaseFragment_ViewBinding bind the base-class views. It then
 * looks up each id in the source view and stores the result on the target. unbind reverses this,
 * nulling the fields before handing off to the base unbind. Construction must come before unbind,
 * and unbind may run only once per binding. No click listeners are attached here, so the fragment
 * reaches these views only through the assigned fields.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galteto.control.R;

public class PaymentsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment that was bound so unbind clears that same instance; a null value marks the
   * binding as already released.
   */
  private PaymentsFragment target;

  /**
   * Every lookup is required. If the layout inflated into source lacks any of these ids, or a view
   * has a different class than requested, Butter Knife throws and the fragment is left partly
   * bound, so layout edits and field types must change together.
   */
  public PaymentsFragment_ViewBinding(PaymentsFragment target, View source) {
    // The base binding runs first, so its fields are set before any payment view is assigned here.
    super(target, source);

    this.target = target;

    // The string argument only names the field in the exception message; it has no effect on which
    // view is found.
    target.paypal = Utils.findRequiredViewAsType(source, R.id.paypal, "field 'paypal'", ImageView.class);
    target.przelewy = Utils.findRequiredViewAsType(source, R.id.przelewy, "field 'przelewy'", ImageView.class);
    target.tmobile = Utils.findRequiredViewAsType(source, R.id.tmobile, "field 'tmobile'", ImageView.class);
    target.orange = Utils.findRequiredViewAsType(source, R.id.orange, "field 'orange'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.cont0 = Utils.findRequiredViewAsType(source, R.id.cont0, "field 'cont0'", TextView.class);
    target.cont1 = Utils.findRequiredViewAsType(source, R.id.cont1, "field 'cont1'", TextView.class);
    target.cont2 = Utils.findRequiredViewAsType(source, R.id.cont2, "field 'cont2'", TextView.class);
    target.price0 = Utils.findRequiredViewAsType(source, R.id.price0, "field 'price0'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    // Plain findRequiredView returns an untyped View, so these fields need only accept a View and
    // no class check is made.
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Field names and ids differ in several places: images comes from images0, the contgp fields
    // from contfirst ids, and ll from whole_view. When renaming either side, change the id in the
    // lookup, not just the message text.
    target.images = Utils.findRequiredView(source, R.id.images0, "field 'images'");
    target.images1 = Utils.findRequiredView(source, R.id.images1, "field 'images1'");
    target.paypalGP = Utils.findRequiredViewAsType(source, R.id.paypalgp, "field 'paypalGP'", ImageView.class);
    target.contgp0 = Utils.findRequiredViewAsType(source, R.id.contfirst0, "field 'contgp0'", TextView.class);
    target.contgp1 = Utils.findRequiredViewAsType(source, R.id.contfirst1, "field 'contgp1'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.whole_view, "field 'll'", LinearLayout.class);
    target.contgp2 = Utils.findRequiredViewAsType(source, R.id.contfirst2, "field 'contgp2'", TextView.class);
    target.pricegp0 = Utils.findRequiredViewAsType(source, R.id.pricefirst0, "field 'pricegp0'", TextView.class);
    target.pricegp1 = Utils.findRequiredViewAsType(source, R.id.pricefirst1, "field 'pricegp1'", TextView.class);
    target.pricegp2 = Utils.findRequiredViewAsType(source, R.id.pricefirst2, "field 'pricegp2'", TextView.class);
    target.linegp0 = Utils.findRequiredView(source, R.id.linefirst0, "field 'linegp0'");
    target.linegp1 = Utils.findRequiredView(source, R.id.linefirst1, "field 'linegp1'");
    // Two separate progress bars are bound: progressView from loading_progress_bar and progressBar
    // from progress.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressView'", ProgressBar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentText'", TextView.class);
    target.additional_click_text = Utils.findRequiredViewAsType(source, R.id.additionaltext, "field 'additional_click_text'", TextView.class);
    target.paypal_text = Utils.findRequiredViewAsType(source, R.id.paypal_text, "field 'paypal_text'", TextView.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.przelewy_podk = Utils.findRequiredView(source, R.id.view_below_przelewy, "field 'przelewy_podk'");
  }

  /**
   * Clears every field set in the constructor, so the fragment stops referencing these views once
   * they are released.
   */
  @Override
  public void unbind() {
    PaymentsFragment target = this.target;
    // A second call finds target already null and throws, which stops unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are cleared, so the check above rejects any later
    // call.
    this.target = null;

    target.paypal = null;
    target.przelewy = null;
    target.tmobile = null;
    target.orange = null;
    target.play = null;
    target.plus = null;
    target.cont0 = null;
    target.cont1 = null;
    target.cont2 = null;
    target.price0 = null;
    target.price1 = null;
    target.price2 = null;
    target.line0 = null;
    target.line1 = null;
    target.images = null;
    target.images1 = null;
    target.paypalGP = null;
    target.contgp0 = null;
    target.contgp1 = null;
    target.ll = null;
    target.contgp2 = null;
    target.pricegp0 = null;
    target.pricegp1 = null;
    target.pricegp2 = null;
    target.linegp0 = null;
    target.linegp1 = null;
    target.progressView = null;
    target.titleText = null;
    target.progressBar = null;
    target.backLayout = null;
    target.contentText = null;
    target.additional_click_text = null;
    target.paypal_text = null;
    target.or = null;
    target.przelewy_podk = null;

    // The base class is released last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
