package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class FragmentAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText phoneInputLayout;

  @NonNull
  public final CountryCodePicker countryCodePickerAdvancedSim;

  @NonNull
  public final CheckBox checkChangeSim;

  @NonNull
  public final TextView licTextView;

  @NonNull
  public final TextInputEditText accountEmail;

  @NonNull
  public final TextView additionalInfo1;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox originalConf;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final LinearLayout phoneInputParent;

  @NonNull
  public final TextView privacyP;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView geofencesTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAdvancedSettingsBinding(@NonNull RelativeLayout rootView,
          @NonNull TextInputEditText phoneInputLayout,
          @NonNull CountryCodePicker countryCodePickerAdvancedSim, @NonNull CheckBox checkChangeSim,
          @NonNull TextView licTextView, @NonNull TextInputEditText accountEmail,
          @NonNull TextView additionalInfo1, @NonNull Button saveButton,
          @NonNull CheckBox originalConf, @NonNull TextView additionalInfo,
          @NonNull ImageView finish, @NonNull LinearLayout phoneInputParent,
          @NonNull TextView privacyP, @NonNull RelativeLayout progressBarLayout,
          @NonNull TextView geofencesTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.phoneInputLayout = phoneInputLayout;
    this.countryCodePickerAdvancedSim = countryCodePickerAdvancedSim;
    this.checkChangeSim = checkChangeSim;
    this.licTextView = licTextView;
    this.accountEmail = accountEmail;
    this.additionalInfo1 = additionalInfo1;
    this.saveButton = saveButton;
    this.originalConf = originalConf;
    this.additionalInfo = additionalInfo;
    this.finish = finish;
    this.phoneInputParent = phoneInputParent;
    this.privacyP = privacyP;
    this.progressBarLayout = progressBarLayout;
    this.geofencesTitle = geofencesTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_input_layout;
      TextInputEditText phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.country_code_picker_advanced_sim;
      CountryCodePicker countryCodePickerAdvancedSim = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerAdvancedSim == null) {
        break missingId;
      }

      id = R.id.check_change_sim;
      CheckBox checkChangeSim = ViewBindings.findChildViewById(rootView, id);
      if (checkChangeSim == null) {
        break missingId;
      }

      id = R.id.licTextView;
      TextView licTextView = ViewBindings.findChildViewById(rootView, id);
      if (licTextView == null) {
        break missingId;
      }

      id = R.id.account_email;
      TextInputEditText accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.additional_info1;
      TextView additionalInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo1 == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.originalConf;
      CheckBox originalConf = ViewBindings.findChildViewById(rootView, id);
      if (originalConf == null) {
        break missingId;
      }

      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.phone_input_parent;
      LinearLayout phoneInputParent = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputParent == null) {
        break missingId;
      }

      id = R.id.privacyP;
      TextView privacyP = ViewBindings.findChildViewById(rootView, id);
      if (privacyP == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAdvancedSettingsBinding((RelativeLayout) rootView, phoneInputLayout,
          countryCodePickerAdvancedSim, checkChangeSim, licTextView, accountEmail, additionalInfo1,
          saveButton, originalConf, additionalInfo, finish, phoneInputParent, privacyP,
          progressBarLayout, geofencesTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
