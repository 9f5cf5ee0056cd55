package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class DialogInfoMultilineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDialogTitle;

  @NonNull
  public final TextView messageLine1;

  private DialogInfoMultilineBinding(@NonNull LinearLayout rootView,
          @NonNull TextView infoDialogTitle, @NonNull TextView messageLine1) {
    this.rootView = rootView;
    this.infoDialogTitle = infoDialogTitle;
    this.messageLine1 = messageLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoMultilineBinding bind(@NonNull View rootView) {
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

      return new DialogInfoMultilineBinding((LinearLayout) rootView, infoDialogTitle, messageLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
