/*
 * Binds the views of the fragment_sign_form layout to typed final fields: a LinearLayout root
 * holding an email field, two password fields, a country row and a terms checkbox. inflate creates
 * the tree and passes its root to bind. bind looks up twelve child views by id and constructs the
 * binding only when all of them are present. The email field and both password fields each appear
 * twice, as a TextInputLayout and as a TextInputEditText found under separate ids.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryName;

  /**
   * inputEmail, inputPassword and inputPassword2 are distinct from the matching inputLayout
   * fields; each pair comes from two different ids, and both ids must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword2;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputPassword2;

  /**
   * Typed as AppCompatCheckBox, so the view under terms_checkbox_all must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckboxAll;

  @NonNull
  public final TextView textLinkShow;

  /**
   * Private: bind is the only caller and passes twelve found views plus the root, so no field is
   * null.
   */
  private FragmentSignFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmLayout, @NonNull ImageView countryImage,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryName,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutPassword2,
      @NonNull TextInputEditText inputPassword, @NonNull TextInputEditText inputPassword2,
      @NonNull AppCompatCheckBox termsCheckboxAll, @NonNull TextView textLinkShow) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.countryImage = countryImage;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
    this.inputEmail = inputEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPassword2 = inputLayoutPassword2;
    this.inputPassword = inputPassword;
    this.inputPassword2 = inputPassword2;
    this.termsCheckboxAll = termsCheckboxAll;
    this.textLinkShow = textLinkShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the layout params on the root element of
    // fragment_sign_form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the branch below attaches instead by
    // calling addView on parent directly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSignFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; lookups run in
    // argument order, so if input_password and text_link_show are both missing, the exception
    // names input_password.
    missingId: {
      id = R.id.confirmLayout;
      LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.confirmLayout);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.country_image;
      ImageView countryImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.country_image);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.country_layout);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_name);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_email);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_email);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_password);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_password2;
      TextInputLayout inputLayoutPassword2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_password2);
      if (inputLayoutPassword2 == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_password);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password2;
      TextInputEditText inputPassword2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_password2);
      if (inputPassword2 == null) {
        break missingId;
      }

      id = R.id.terms_checkbox_all;
      AppCompatCheckBox termsCheckboxAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.terms_checkbox_all);
      if (termsCheckboxAll == null) {
        break missingId;
      }

      id = R.id.text_link_show;
      TextView textLinkShow = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_link_show);
      if (textLinkShow == null) {
        break missingId;
      }

      // The root cast runs last; a root other than a LinearLayout throws ClassCastException here,
      // after all twelve lookups succeeded.
      return new FragmentSignFormBinding((LinearLayout) rootView, confirmLayout, countryImage,
          countryLayout, countryName, inputEmail, inputLayoutEmail, inputLayoutPassword,
          inputLayoutPassword2, inputPassword, inputPassword2, termsCheckboxAll, textLinkShow);
    }
    // getResourceName gives a name of the form package:id/entry, for instance one ending in
    // id/confirmLayout, and throws Resources.NotFoundException for an id these resources do not
    // define.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
