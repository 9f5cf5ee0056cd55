/*
 * Binds the activity_sign_in layout: a RelativeLayout root with a FrameLayout container and a
 * TextView stage_text_view. inflate builds and optionally attaches the tree, then calls bind. bind
 * checks container first, then stage_text_view, and throws with the resource name of the first id
 * not found.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ActivitySignInBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView stageTextView;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView stageTextView) {
    this.rootView = rootView;
    this.container = container;
    this.stageTextView = stageTextView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching is done below
    // only when asked for.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only container is reported, because the block is left at the
      // first failure.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.stage_text_view;
      TextView stageTextView = ViewBindings.findChildViewById(rootView, R.id.stage_text_view);
      if (stageTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySignInBinding((RelativeLayout) rootView, container, stageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
