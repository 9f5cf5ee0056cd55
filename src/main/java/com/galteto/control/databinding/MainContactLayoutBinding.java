package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class MainContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout accountMail;

  @NonNull
  public final TextInputEditText accountMailEdit;

  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final TextInputLayout accountNameLayout1;

  @NonNull
  public final CountryCodePicker countryCodePickerMaincontact1;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Button sendVerifyEmail;

  private MainContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountMail, @NonNull TextInputEditText accountMailEdit,
      @NonNull TextInputEditText accountName, @NonNull TextInputLayout accountNameLayout1,
      @NonNull CountryCodePicker countryCodePickerMaincontact1,
      @NonNull TextInputEditText phoneNumber, @NonNull Button sendVerifyEmail) {
    this.rootView = rootView;
    this.accountMail = accountMail;
    this.accountMailEdit = accountMailEdit;
    this.accountName = accountName;
    this.accountNameLayout1 = accountNameLayout1;
    this.countryCodePickerMaincontact1 = countryCodePickerMaincontact1;
    this.phoneNumber = phoneNumber;
    this.sendVerifyEmail = sendVerifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContactLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_mail;
      TextInputLayout accountMail = ViewBindings.findChildViewById(rootView, id);
      if (accountMail == null) {
        break missingId;
      }

      id = R.id.account_mail_edit;
      TextInputEditText accountMailEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountMailEdit == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_layout1;
      TextInputLayout accountNameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLayout1 == null) {
        break missingId;
      }

      id = R.id.countryCode_picker_maincontact1;
      CountryCodePicker countryCodePickerMaincontact1 = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerMaincontact1 == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.send_verify_email;
      Button sendVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyEmail == null) {
        break missingId;
      }

      return new MainContactLayoutBinding((LinearLayout) rootView, accountMail, accountMailEdit,
          accountName, accountNameLayout1, countryCodePickerMaincontact1, phoneNumber,
          sendVerifyEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
