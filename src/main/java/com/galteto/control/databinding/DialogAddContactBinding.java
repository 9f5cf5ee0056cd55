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
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextInputEditText addContactName;

  @NonNull
  public final TextInputEditText addContactPhone;

  @NonNull
  public final TextView infoDialogTitle;

  private DialogAddContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo,
          @NonNull TextInputEditText addContactName, @NonNull TextInputEditText addContactPhone,
          @NonNull TextView infoDialogTitle) {
    this.rootView = rootView;
    this.photo = photo;
    this.addContactName = addContactName;
    this.addContactPhone = addContactPhone;
    this.infoDialogTitle = infoDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.add_contact_name;
      TextInputEditText addContactName = ViewBindings.findChildViewById(rootView, id);
      if (addContactName == null) {
        break missingId;
      }

      id = R.id.add_contact_phone;
      TextInputEditText addContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (addContactPhone == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      return new DialogAddContactBinding((LinearLayout) rootView, photo, addContactName,
          addContactPhone, infoDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
