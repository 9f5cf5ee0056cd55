/*
 * Binds the picture editor layout, R.layout.fragment_picture_editor, to typed, final references
 * under a RelativeLayout root: a finish button, a loading progress bar, a CropImageView from the
 * cropper library and a toolbar. inflate builds the tree and passes it to bind. bind finds each of
 * the four views by id or throws, naming the first one that is absent.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentPictureEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * The field type fixes what bind's lookup is cast to, so if the view with this id is not a
   * CropImageView, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CropImageView profileImage;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPictureEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton finish, @NonNull ProgressBar loadingProgressBar,
      @NonNull CropImageView profileImage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.finish = finish;
    this.loadingProgressBar = loadingProgressBar;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it names the missing view. The order is
      // finish, loading bar, image, then toolbar, and the earliest missing one is reported.
      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CropImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentPictureEditorBinding((RelativeLayout) rootView, finish,
          loadingProgressBar, profileImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
