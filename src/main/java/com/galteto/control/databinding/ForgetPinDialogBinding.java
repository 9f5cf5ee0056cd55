/*
 * Binds the forget_pin_dialog resource: two LinearLayouts, an image, a title text and a message
 * text. inflate builds the tree and hands it to bind. bind looks up four child ids in order and
 * takes mapInfoView from the root itself. It then either constructs the binding or throws naming
 * the first id not found.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ForgetPinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoInfoDialog;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoDialogTitle;

  /**
   * Same object as rootView and getRoot, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout mapInfoView;

  @NonNull
  public final TextView message;

  private ForgetPinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoInfoDialog, @NonNull ImageView image,
      @NonNull TextView infoDialogTitle, @NonNull LinearLayout mapInfoView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.autoInfoDialog = autoInfoDialog;
    this.image = image;
    this.infoDialogTitle = infoDialogTitle;
    this.mapInfoView = mapInfoView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the step below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.forget_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPinDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, with id at the failing step.
    missingId: {
      id = R.id.autoInfoDialog;
      LinearLayout autoInfoDialog = ViewBindings.findChildViewById(rootView, R.id.autoInfoDialog);
      if (autoInfoDialog == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, R.id.info_dialog_title);
      if (infoDialogTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail and leaves id unchanged;
      // findChildViewById searches only below the root, so a lookup by the root's own id would not
      // find it.
      LinearLayout mapInfoView = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      return new ForgetPinDialogBinding((LinearLayout) rootView, autoInfoDialog, image,
          infoDialogTitle, mapInfoView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
