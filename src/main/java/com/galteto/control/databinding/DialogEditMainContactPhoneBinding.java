package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class DialogEditMainContactPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker contactCountryCodePicker;

  @NonNull
  public final TextInputEditText phone;

  private DialogEditMainContactPhoneBinding(@NonNull LinearLayout rootView,
          @NonNull CountryCodePicker contactCountryCodePicker, @NonNull TextInputEditText phone) {
    this.rootView = rootView;
    this.contactCountryCodePicker = contactCountryCodePicker;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMainContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMainContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_main_contact_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMainContactPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_country_code_picker;
      CountryCodePicker contactCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (contactCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new DialogEditMainContactPhoneBinding((LinearLayout) rootView,
          contactCountryCodePicker, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
