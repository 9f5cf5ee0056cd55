/*
 * Attaches MeetGaltetoSlidesFragment to views in its slide layout: a ViewPager, a counter
 * TextView, a button with id btn_child_perm stored as forTint, and four clickable views. Clicks on
 * those four views go to nextSlide, sendInvite, backSlide and exitSlide. Clickable views are kept
 * in private fields so unbind can detach their listeners. The view with id exit is kept only
 * there, because the fragment has no field for it. unbind may be called once; it clears the six
 * fragment fields, removes the four listeners and finally unbinds the base class.
 */
package com.galteto.control.fragments.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class MeetGaltetoSlidesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetGaltetoSlidesFragment target;

  private View nextButtonView;

  private View inviteView;

  private View backButtonView;

  private View exitView;

  public MeetGaltetoSlidesFragment_ViewBinding(final MeetGaltetoSlidesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_child, "field 'nextButton' and method 'nextSlide'");
    target.nextButton = Utils.castView(view, R.id.btn_next_child, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextSlide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_child_invite, "field 'invite' and method 'sendInvite'");
    target.invite = Utils.castView(view, R.id.btn_child_invite, "field 'invite'", Button.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // sendInvite takes no argument, unlike nextSlide and backSlide, which receive the tapped
        // view.
        target.sendInvite();
      }
    });
    // forTint is fetched without a listener, so this class routes no clicks from btn_child_perm.
    target.forTint = Utils.findRequiredViewAsType(source, R.id.btn_child_perm, "field 'forTint'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_back_child, "field 'backButton' and method 'backSlide'");
    target.backButton = Utils.castView(view, R.id.btn_back_child, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backSlide(p0);
      }
    });
    target.slidesViewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_child_view_pager, "field 'slidesViewPager'", ViewPager.class);
    target.counterTV = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counterTV'", TextView.class);
    // The exit view has no fragment field, and exitView is the only reference to it held here.
    view = Utils.findRequiredView(source, R.id.exit, "method 'exitSlide'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitSlide(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetGaltetoSlidesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.invite = null;
    target.forTint = null;
    target.backButton = null;
    target.slidesViewPager = null;
    target.counterTV = null;

    // Listeners are detached before the stored views are nulled, because each listener captures
    // the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    super.unbind();
  }
}
