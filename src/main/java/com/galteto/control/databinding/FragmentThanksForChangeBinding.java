/*
 * Wraps the thanks-for-change layout: a RelativeLayout root with a button, an image, three text
 * views and a toolbar. The inflate overloads produce the view tree and pass its root to bind,
 * which callers may also call directly on a root they already have. bind checks the six IDs in
 * order and fails fast with a NullPointerException naming the first one not found. Otherwise it
 * returns an object whose final fields point at those views.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentThanksForChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView profileNam;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private constructor used only by bind, which passes it views that have already been checked to
   * be non-null.
   */
  private FragmentThanksForChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ImageView image, @NonNull TextView profileNam,
      @NonNull TextView profileNameTextView, @NonNull TextView text,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.profileNam = profileNam;
    this.profileNameTextView = profileNameTextView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThanksForChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksForChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the result is the layout root. A
    // caller's request to attach is honoured in the next step.
    View root = inflater.inflate(R.layout.fragment_thanks_for_change, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and it throws a
      // NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThanksForChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated ahead of each lookup so the error path can report which view was missing.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.profile_nam;
      TextView profileNam = ViewBindings.findChildViewById(rootView, id);
      if (profileNam == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // views have been found.
      return new FragmentThanksForChangeBinding((RelativeLayout) rootView, button, image, profileNam,
          profileNameTextView, text, toolbar);
    }
    // For example, if profile_name_text_view is absent, button, image and profile_nam have already
    // been found, text and toolbar are not searched, and the error names profile_name_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
