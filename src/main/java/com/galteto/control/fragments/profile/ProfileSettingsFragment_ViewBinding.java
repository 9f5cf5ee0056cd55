/*
 * Connects the profile-settings fragment's views to its fields and routes four kinds of click to
 * its handlers. The constructor looks up every required view in the source tree. The profile image
 * and finish button get both a field and a debounced listener, while the add-photo layout and
 * add-photo button get only a listener. unbind runs once: it nulls every field, detaches the four
 * listeners through the kept references, then releases the base binding.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lamudi.phonefield.PhoneInputLayout;

public class ProfileSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingsFragment target;

  /**
   * The four View fields hold the clickable views so unbind can detach their listeners. The two
   * add-photo views are referenced only here.
   */
  private View profileImageClickView;

  private View finishClickView;

  private View addPhotoLayoutView;

  private View addPhotoButtonView;

  public ProfileSettingsFragment_ViewBinding(final ProfileSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // profile_image is looked up once and cast to ImageView, so the stored field is the same view
    // that forwards clicks to onProfileImageClick.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImageView' and method 'onProfileImageClick'");
    target.profileImageView = Utils.castView(view, R.id.profile_image, "field 'profileImageView'", ImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileImageClick(clicked);
      }
    });
    // Three phone input layouts are bound: phone_input_layout1 here, phone_input_layout12 into
    // phoneLayout2 and phone_input_layout into primaryPhoneLayout.
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout1, "field 'phoneLayout'", PhoneInputLayout.class);
    target.parentsText = Utils.findRequiredViewAsType(source, R.id.parentsProfile, "field 'parentsText'", TextView.class);
    target.childProfileTitle = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'childProfileTitle'", TextView.class);
    // The two TextInputLayouts come from ids t1 and t12.
    target.prim_name_layout = Utils.findRequiredViewAsType(source, R.id.t1, "field 'prim_name_layout'", TextInputLayout.class);
    target.sec_name_layout = Utils.findRequiredViewAsType(source, R.id.t12, "field 'sec_name_layout'", TextInputLayout.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    // Each lookup searches only this fragment's source tree, so reusing the id geofences_title
    // from other layouts does not clash.
    target.title = Utils.findRequiredViewAsType(source, R.id.geofences_title, "field 'title'", TextView.class);
    // Fields are filled by id, not by name: editName gets account_email, while account_mail and
    // account_mail2 go to prim_mail and prim_mail2.
    target.editName = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'editName'", TextInputEditText.class);
    target.prim_mail = Utils.findRequiredViewAsType(source, R.id.account_mail, "field 'prim_mail'", TextInputEditText.class);
    target.prim_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'prim_name'", TextInputEditText.class);
    target.prim_mail2 = Utils.findRequiredViewAsType(source, R.id.account_mail2, "field 'prim_mail2'", TextInputEditText.class);
    target.prim_name2 = Utils.findRequiredViewAsType(source, R.id.account_name2, "field 'prim_name2'", TextInputEditText.class);
    target.phoneLayout2 = Utils.findRequiredViewAsType(source, R.id.phone_input_layout12, "field 'phoneLayout2'", PhoneInputLayout.class);
    // The finish view gets both the finishButton field and a debounced listener that calls
    // onFinishClick.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishClick(clicked);
      }
    });
    target.primaryPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'primaryPhoneLayout'", PhoneInputLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.licenseTextView = Utils.findRequiredViewAsType(source, R.id.licTextView, "field 'licenseTextView'", TextView.class);
    target.minutesTextViewBalance = Utils.findRequiredViewAsType(source, R.id.mintsTextView, "field 'minutesTextViewBalance'", TextView.class);
    target.phoneLicense = Utils.findRequiredViewAsType(source, R.id.phone_lic_text, "field 'phoneLicense'", TextView.class);
    target.minutesTextView = Utils.findRequiredViewAsType(source, R.id.minTextView1, "field 'minutesTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.minTextView3, "field 'dateTextView'", TextView.class);
    target.minutesRL = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutesRL'", RelativeLayout.class);
    // vDivider is bound as a plain View, with no type check.
    target.vDivider = Utils.findRequiredView(source, R.id.vDevider, "field 'vDivider'");
    target.licTitle = Utils.findRequiredViewAsType(source, R.id.licTitle, "field 'licTitle'", TextView.class);
    target.licenseBackground = Utils.findRequiredViewAsType(source, R.id.greyArea, "field 'licenseBackground'", RelativeLayout.class);
    target.restOfView = Utils.findRequiredViewAsType(source, R.id.rest_of_layout, "field 'restOfView'", LinearLayout.class);
    target.bt_tag_layout = Utils.findRequiredViewAsType(source, R.id.bt_tag, "field 'bt_tag_layout'", RelativeLayout.class);
    // The checkbox field is typed as MaterialCheckBox, so the layout's bt_alarm_checkbox must be
    // that type, or the lookup throws.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.bt_alarm_checkbox, "field 'checkBox'", MaterialCheckBox.class);
    // The photo layout and the photo button call separate handlers, onPhotoLayoutClick and
    // onPhotoButtonClick. Neither view is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.add_photo_layout, "method 'onPhotoLayoutClick'");
    addPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_btn, "method 'onPhotoButtonClick'");
    addPhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The guard makes a second unbind call throw before any field is touched.
    ProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.phoneLayout = null;
    target.parentsText = null;
    target.childProfileTitle = null;
    target.prim_name_layout = null;
    target.sec_name_layout = null;
    target.privacyPolicy = null;
    target.title = null;
    target.editName = null;
    target.prim_mail = null;
    target.prim_name = null;
    target.prim_mail2 = null;
    target.prim_name2 = null;
    target.phoneLayout2 = null;
    target.finishButton = null;
    target.primaryPhoneLayout = null;
    target.scrollView = null;
    target.progressLayout = null;
    target.licenseTextView = null;
    target.minutesTextViewBalance = null;
    target.phoneLicense = null;
    target.minutesTextView = null;
    target.dateTextView = null;
    target.minutesRL = null;
    target.vDivider = null;
    target.licTitle = null;
    target.licenseBackground = null;
    target.restOfView = null;
    target.bt_tag_layout = null;
    target.checkBox = null;

    // Removing the four listeners drops their captured reference to the fragment from the views.
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    addPhotoLayoutView.setOnClickListener(null);
    addPhotoLayoutView = null;
    addPhotoButtonView.setOnClickListener(null);
    addPhotoButtonView = null;

    // The base binding is released after all subclass fields and listeners are cleared.
    super.unbind();
  }
}
