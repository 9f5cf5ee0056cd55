/*
 * Holds typed references to the root and 24 child views of the fragment_meet_slides layout, among
 * them a ViewPager, a MaterialToolbar, plain buttons and image buttons. inflate builds the tree
 * from the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentMeetSlidesBinding {
  /**
   * The root stays private and is exposed through getRoot, while the children are public final
   * fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addedContent;

  @NonNull
  public final TextView alarmsTitle;

  @NonNull
  public final ImageButton btnBackChild;

  @NonNull
  public final Button btnChildInvite;

  @NonNull
  public final Button btnChildPerm;

  @NonNull
  public final Button btnChildPrepare;

  @NonNull
  public final ImageButton btnNextChild;

  @NonNull
  public final Button btnTestInvisible;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView counterBg;

  /**
   * Declared as a plain View, so callers get no widget-specific methods on either divider without
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageButton exit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button qrButton;

  @NonNull
  public final RelativeLayout resendView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button tut00Tv;

  @NonNull
  public final TextView tut01Tv;

  @NonNull
  public final TextView tut02Tv;

  @NonNull
  public final ViewPager tutorialChildViewPager;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, so swapping two of the same type would still compile but bind the wrong view.
   */
  private FragmentMeetSlidesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addedContent, @NonNull TextView alarmsTitle,
      @NonNull ImageButton btnBackChild, @NonNull Button btnChildInvite,
      @NonNull Button btnChildPerm, @NonNull Button btnChildPrepare,
      @NonNull ImageButton btnNextChild, @NonNull Button btnTestInvisible, @NonNull TextView counter,
      @NonNull ImageView counterBg, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageButton exit, @NonNull ImageView img, @NonNull Button qrButton,
      @NonNull RelativeLayout resendView, @NonNull ImageView thumb, @NonNull MaterialToolbar toolbar,
      @NonNull Button tut00Tv, @NonNull TextView tut01Tv, @NonNull TextView tut02Tv,
      @NonNull ViewPager tutorialChildViewPager, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.addedContent = addedContent;
    this.alarmsTitle = alarmsTitle;
    this.btnBackChild = btnBackChild;
    this.btnChildInvite = btnChildInvite;
    this.btnChildPerm = btnChildPerm;
    this.btnChildPrepare = btnChildPrepare;
    this.btnNextChild = btnNextChild;
    this.btnTestInvisible = btnTestInvisible;
    this.counter = counter;
    this.counterBg = counterBg;
    this.divider = divider;
    this.divider2 = divider2;
    this.exit = exit;
    this.img = img;
    this.qrButton = qrButton;
    this.resendView = resendView;
    this.thumb = thumb;
    this.toolbar = toolbar;
    this.tut00Tv = tut00Tv;
    this.tut01Tv = tut01Tv;
    this.tut02Tv = tut02Tv;
    this.tutorialChildViewPager = tutorialChildViewPager;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent only supplies layout parameters, and the optional
    // addView below does the attaching. That path requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meet_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeetSlidesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id in the shared id variable before the lookup, so breaking out leaves
    // id set to the view that was not found. The return at the end of this block is reached only
    // when all 24 lookups succeed.
    missingId: {
      id = R.id.added_content;
      // findChildViewById is generic, so the type of the receiving variable fixes the expected
      // widget class. A view that has the right id but a different class fails with
      // ClassCastException here instead of taking the missing-id path.
      RelativeLayout addedContent = ViewBindings.findChildViewById(rootView, id);
      if (addedContent == null) {
        break missingId;
      }

      id = R.id.alarms_title;
      TextView alarmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmsTitle == null) {
        break missingId;
      }

      id = R.id.btn_back_child;
      ImageButton btnBackChild = ViewBindings.findChildViewById(rootView, id);
      if (btnBackChild == null) {
        break missingId;
      }

      id = R.id.btn_child_invite;
      Button btnChildInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnChildInvite == null) {
        break missingId;
      }

      id = R.id.btn_child_perm;
      Button btnChildPerm = ViewBindings.findChildViewById(rootView, id);
      if (btnChildPerm == null) {
        break missingId;
      }

      id = R.id.btn_child_prepare;
      Button btnChildPrepare = ViewBindings.findChildViewById(rootView, id);
      if (btnChildPrepare == null) {
        break missingId;
      }

      id = R.id.btn_next_child;
      ImageButton btnNextChild = ViewBindings.findChildViewById(rootView, id);
      if (btnNextChild == null) {
        break missingId;
      }

      id = R.id.btn_test_invisible;
      Button btnTestInvisible = ViewBindings.findChildViewById(rootView, id);
      if (btnTestInvisible == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_bg;
      ImageView counterBg = ViewBindings.findChildViewById(rootView, id);
      if (counterBg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.qrButton;
      Button qrButton = ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.resendView;
      RelativeLayout resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A MaterialToolbar from the Material Components library; a plain Toolbar under this id
      // would fail the typed assignment.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tut_00_tv;
      Button tut00Tv = ViewBindings.findChildViewById(rootView, id);
      if (tut00Tv == null) {
        break missingId;
      }

      id = R.id.tut_01_tv;
      TextView tut01Tv = ViewBindings.findChildViewById(rootView, id);
      if (tut01Tv == null) {
        break missingId;
      }

      id = R.id.tut_02_tv;
      TextView tut02Tv = ViewBindings.findChildViewById(rootView, id);
      if (tut02Tv == null) {
        break missingId;
      }

      id = R.id.tutorial_child_view_pager;
      // Must be an androidx ViewPager to satisfy the assignment; other pager classes under this id
      // fail with ClassCastException.
      ViewPager tutorialChildViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialChildViewPager == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentMeetSlidesBinding((RelativeLayout) rootView, addedContent, alarmsTitle,
          btnBackChild, btnChildInvite, btnChildPerm, btnChildPrepare, btnNextChild, btnTestInvisible,
          counter, counterBg, divider, divider2, exit, img, qrButton, resendView, thumb, toolbar,
          tut00Tv, tut01Tv, tut02Tv, tutorialChildViewPager, tv1, tv2);
    }
    // getResourceName gives the full package:type/entry name. For example, if tv1 were missing
    // after the 22 earlier lookups succeeded, id would hold R.id.tv1 and the message would end in
    // id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
