/*
 * Binds a RewardsFragment's progress bar, image and three text views to its fields, and wires six
 * buttons to its click methods. The button views are not handed to the fragment, so they are kept
 * in private fields for unbind to detach their listeners. Each button is tied to exactly one
 * handler method on the target.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;

public class RewardsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RewardsFragment target;

  /**
   * These six views only carry click listeners and are never assigned to the fragment, so they are
   * held here until unbind removes the listeners.
   */
  private View viewAddBtn;

  private View viewRemoveBtn;

  private View viewAddBtn1;

  private View viewRemoveBtn1;

  private View viewIcButton1;

  private View viewIcButton;

  public RewardsFragment_ViewBinding(final RewardsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressView'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.rewardsText = Utils.findRequiredViewAsType(source, R.id.counter_hearth, "field 'rewardsText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.profile_nam, "field 'nameText'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.succes_text, "field 'success'", TextView.class);
    // The message names only a method because this view is not stored on the fragment; a missing
    // add_btn still throws.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onAddClick'");
    viewAddBtn = view;
    // Each button gets its own DebouncingOnClickListener, but Butter Knife keeps the debounce flag
    // in shared static state, so a click on one button briefly suppresses clicks on all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_btn, "method 'onRemoveClick'");
    viewRemoveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn1, "method 'onAddClick1'");
    viewAddBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_btn1, "method 'onRemoveClick1'");
    viewRemoveBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveClick1();
      }
    });
    // Ids and handlers do not pair by suffix: ic_bytton1 calls onAddClick2 and ic_bytton calls
    // onRemoveClick2, so check both ids before editing either handler.
    view = Utils.findRequiredView(source, R.id.ic_bytton1, "method 'onAddClick2'");
    viewIcButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_bytton, "method 'onRemoveClick2'");
    viewIcButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveClick2();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.imageView = null;
    target.rewardsText = null;
    target.nameText = null;
    target.success = null;

    // Each listener is removed before its reference is nulled; without this, the buttons would
    // keep the fragment reachable through the anonymous listeners.
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewRemoveBtn.setOnClickListener(null);
    viewRemoveBtn = null;
    viewAddBtn1.setOnClickListener(null);
    viewAddBtn1 = null;
    viewRemoveBtn1.setOnClickListener(null);
    viewRemoveBtn1 = null;
    viewIcButton1.setOnClickListener(null);
    viewIcButton1 = null;
    viewIcButton.setOnClickListener(null);
    viewIcButton = null;

    // Base views are released after this class's own, the reverse of construction.
    super.unbind();
  }
}
