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

public final class InfoDialogLayoutMultilineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDialogTitle;

  @NonNull
  public final TextView messageLine1;

  @NonNull
  public final TextView messageLine2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageLine3;

  @NonNull
  public final ImageView inDialogImage;

  private InfoDialogLayoutMultilineBinding(@NonNull LinearLayout rootView,
          @NonNull TextView infoDialogTitle, @NonNull TextView messageLine1,
          @NonNull TextView messageLine2, @NonNull ImageView image, @NonNull TextView messageLine3,
          @NonNull ImageView inDialogImage) {
    this.rootView = rootView;
    this.infoDialogTitle = infoDialogTitle;
    this.messageLine1 = messageLine1;
    this.messageLine2 = messageLine2;
    this.image = image;
    this.messageLine3 = messageLine3;
    this.inDialogImage = inDialogImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogLayoutMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogLayoutMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_dialog_layout_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogLayoutMultilineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      id = R.id.message_line1;
      TextView messageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (messageLine1 == null) {
        break missingId;
      }

      id = R.id.message_line2;
      TextView messageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (messageLine2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_line3;
      TextView messageLine3 = ViewBindings.findChildViewById(rootView, id);
      if (messageLine3 == null) {
        break missingId;
      }

      id = R.id.in_dialog_image;
      ImageView inDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (inDialogImage == null) {
        break missingId;
      }

      return new InfoDialogLayoutMultilineBinding((LinearLayout) rootView, infoDialogTitle,
          messageLine1, messageLine2, image, messageLine3, inDialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
