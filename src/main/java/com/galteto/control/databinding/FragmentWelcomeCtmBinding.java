/*
 * Binds the fragment_welcome_ctm layout, whose root is a RelativeLayout, to four typed child
 * views: a MaterialButton, an ImageView and two TextViews. The inflate methods build the tree and
 * pass it to bind. bind checks each id in turn and either returns a fully filled, unchangeable
 * object or throws a NullPointerException naming the first id it could not find.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentWelcomeCtmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonReg;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The two TextView parameters sit next to each other,
   * so their order must match the call in bind.
   */
  private FragmentWelcomeCtmBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonReg, @NonNull ImageView ivYoutube, @NonNull TextView tvMotto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonReg = buttonReg;
    this.ivYoutube = ivYoutube;
    this.tvMotto = tvMotto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeCtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeCtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens just below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_ctm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeCtmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order button_reg, iv_youtube, tv_motto, tv_title. If several are missing,
    // only the first one in that order is reported.
    missingId: {
      id = R.id.button_reg;
      MaterialButton buttonReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonReg == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.tv_motto;
      TextView tvMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvMotto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException after
      // every lookup has passed.
      return new FragmentWelcomeCtmBinding((RelativeLayout) rootView, buttonReg, ivYoutube, tvMotto,
          tvTitle);
    }
    // The numeric id is turned into its package:type/entry name so the message identifies the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
