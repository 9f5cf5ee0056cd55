/*
 * Connects the fragment_profile_settings layout to typed Java references. The layout is inflated,
 * or an already inflated view is taken, and bind looks up each required child by its resource id.
 * Only if every child is found does bind pass them all to the private constructor, which stores
 * them in final public fields. The two contact sections, under R.id.id1 and R.id.id2, are each
 * wrapped in their own MainContactLayoutBinding. Any missing child stops binding with an exception
 * naming that id, so no partly filled object ever exists.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one reference per required view in the layout. The fields are final and set once, so a
 * binding reflects the view tree it was built from and must be built again if that layout is
 * inflated anew.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. It is typed RelativeLayout
   * because bind casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText accountEmail;

  @NonNull
  public final TextInputEditText accountEmailReal;

  @NonNull
  public final Button addPhotoBtn;

  @NonNull
  public final GridLayout addPhotoLayout;

  @NonNull
  public final MaterialCheckBox btAlarmCheckbox;

  @NonNull
  public final RelativeLayout btTag;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final TextView geofencesTitle;

  @NonNull
  public final RelativeLayout greyArea;

  /**
   * Wraps the view found under R.id.id1 rather than holding it directly, so the views inside that
   * section are reached through this nested binding.
   */
  @NonNull
  public final MainContactLayoutBinding id1;

  /**
   * Second nested binding of the same type as id1, built over the view with R.id.id2, so the two
   * sections expose the same set of fields.
   */
  @NonNull
  public final MainContactLayoutBinding id2;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextView licTextView;

  @NonNull
  public final TextView licTitle;

  @NonNull
  public final TextView minTextView;

  @NonNull
  public final TextView minTextView1;

  @NonNull
  public final TextView minTextView2;

  @NonNull
  public final TextView minTextView3;

  @NonNull
  public final TextView mintsTextView;

  @NonNull
  public final RelativeLayout minutes;

  @NonNull
  public final TextView model;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final TextView parentsProfile;

  @NonNull
  public final TextView phoneLicText;

  @NonNull
  public final TextView privacyP;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout restOfLayout;

  @NonNull
  public final LinearLayout scd;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout settingsMain;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDevider;

  private FragmentProfileSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText accountEmail, @NonNull TextInputEditText accountEmailReal,
      @NonNull Button addPhotoBtn, @NonNull GridLayout addPhotoLayout,
      @NonNull MaterialCheckBox btAlarmCheckbox, @NonNull RelativeLayout btTag,
      @NonNull TextView deviceId, @NonNull LinearLayout deviceInfo, @NonNull ImageButton finish,
      @NonNull TextView geofencesTitle, @NonNull RelativeLayout greyArea,
      @NonNull MainContactLayoutBinding id1, @NonNull MainContactLayoutBinding id2,
      @NonNull LinearLayout idLayout, @NonNull TextView licTextView, @NonNull TextView licTitle,
      @NonNull TextView minTextView, @NonNull TextView minTextView1, @NonNull TextView minTextView2,
      @NonNull TextView minTextView3, @NonNull TextView mintsTextView,
      @NonNull RelativeLayout minutes, @NonNull TextView model, @NonNull LinearLayout modelLayout,
      @NonNull TextView parentsProfile, @NonNull TextView phoneLicText,
      @NonNull TextView privacyP, @NonNull AppCompatImageView profileImage,
      @NonNull TextView profileTitle, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull LinearLayout restOfLayout,
      @NonNull LinearLayout scd, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout settingsMain, @NonNull MaterialToolbar toolbar,
      @NonNull View vDevider) {
    this.rootView = rootView;
    this.accountEmail = accountEmail;
    this.accountEmailReal = accountEmailReal;
    this.addPhotoBtn = addPhotoBtn;
    this.addPhotoLayout = addPhotoLayout;
    this.btAlarmCheckbox = btAlarmCheckbox;
    this.btTag = btTag;
    this.deviceId = deviceId;
    this.deviceInfo = deviceInfo;
    this.finish = finish;
    this.geofencesTitle = geofencesTitle;
    this.greyArea = greyArea;
    this.id1 = id1;
    this.id2 = id2;
    this.idLayout = idLayout;
    this.licTextView = licTextView;
    this.licTitle = licTitle;
    this.minTextView = minTextView;
    this.minTextView1 = minTextView1;
    this.minTextView2 = minTextView2;
    this.minTextView3 = minTextView3;
    this.mintsTextView = mintsTextView;
    this.minutes = minutes;
    this.model = model;
    this.modelLayout = modelLayout;
    this.parentsProfile = parentsProfile;
    this.phoneLicText = phoneLicText;
    this.privacyP = privacyP;
    this.profileImage = profileImage;
    this.profileTitle = profileTitle;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.restOfLayout = restOfLayout;
    this.scd = scd;
    this.scrollView = scrollView;
    this.settingsMain = settingsMain;
    this.toolbar = toolbar;
    this.vDevider = vDevider;
  }

  /**
   * Returns the same RelativeLayout the binding was built on, the view to hand back when a
   * fragment creates its view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout parameters from the XML
   * are not applied by any container.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent's type. It still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, whether it came from the inflate methods above or
   * from elsewhere. A missing required child throws NullPointerException. A root that is not a
   * RelativeLayout throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks out to the throw below.
    // Control cannot fall off the end of the block, because the block ends in a return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the error names only
      // the first one in this sequence.
      id = R.id.account_email;
      TextInputEditText accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.account_email_real;
      TextInputEditText accountEmailReal = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailReal == null) {
        break missingId;
      }

      id = R.id.add_photo_btn;
      Button addPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBtn == null) {
        break missingId;
      }

      id = R.id.add_photo_layout;
      GridLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = R.id.bt_alarm_checkbox;
      MaterialCheckBox btAlarmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (btAlarmCheckbox == null) {
        break missingId;
      }

      id = R.id.bt_tag;
      RelativeLayout btTag = ViewBindings.findChildViewById(rootView, id);
      if (btTag == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      LinearLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.greyArea;
      RelativeLayout greyArea = ViewBindings.findChildViewById(rootView, id);
      if (greyArea == null) {
        break missingId;
      }

      // The included section is fetched as a plain View and handed to
      // MainContactLayoutBinding.bind. That call runs before the next lookup, so any exception it
      // throws propagates before id2 is checked.
      id = R.id.id1;
      View id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }
      MainContactLayoutBinding binding_id1 = MainContactLayoutBinding.bind(id1);

      // Same pattern as id1, producing a separate binding for the second section.
      id = R.id.id2;
      View id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }
      MainContactLayoutBinding binding_id2 = MainContactLayoutBinding.bind(id2);

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.licTextView;
      TextView licTextView = ViewBindings.findChildViewById(rootView, id);
      if (licTextView == null) {
        break missingId;
      }

      id = R.id.licTitle;
      TextView licTitle = ViewBindings.findChildViewById(rootView, id);
      if (licTitle == null) {
        break missingId;
      }

      id = R.id.minTextView;
      TextView minTextView = ViewBindings.findChildViewById(rootView, id);
      if (minTextView == null) {
        break missingId;
      }

      id = R.id.minTextView1;
      TextView minTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (minTextView1 == null) {
        break missingId;
      }

      id = R.id.minTextView2;
      TextView minTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (minTextView2 == null) {
        break missingId;
      }

      id = R.id.minTextView3;
      TextView minTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (minTextView3 == null) {
        break missingId;
      }

      id = R.id.mintsTextView;
      TextView mintsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mintsTextView == null) {
        break missingId;
      }

      id = R.id.minutes;
      RelativeLayout minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.model_layout;
      LinearLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.parentsProfile;
      TextView parentsProfile = ViewBindings.findChildViewById(rootView, id);
      if (parentsProfile == null) {
        break missingId;
      }

      id = R.id.phone_lic_text;
      TextView phoneLicText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLicText == null) {
        break missingId;
      }

      id = R.id.privacyP;
      TextView privacyP = ViewBindings.findChildViewById(rootView, id);
      if (privacyP == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.rest_of_layout;
      LinearLayout restOfLayout = ViewBindings.findChildViewById(rootView, id);
      if (restOfLayout == null) {
        break missingId;
      }

      id = R.id.scd;
      LinearLayout scd = ViewBindings.findChildViewById(rootView, id);
      if (scd == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_main;
      RelativeLayout settingsMain = ViewBindings.findChildViewById(rootView, id);
      if (settingsMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views were found.
      id = R.id.vDevider;
      View vDevider = ViewBindings.findChildViewById(rootView, id);
      if (vDevider == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout, and it is the only step that
      // checks the root's own type.
      return new FragmentProfileSettingsBinding((RelativeLayout) rootView, accountEmail,
          accountEmailReal, addPhotoBtn, addPhotoLayout, btAlarmCheckbox, btTag, deviceId,
          deviceInfo, finish, geofencesTitle, greyArea, binding_id1, binding_id2, idLayout,
          licTextView, licTitle, minTextView, minTextView1, minTextView2, minTextView3, mintsTextView,
          minutes, model, modelLayout, parentsProfile, phoneLicText, privacyP, profileImage,
          profileTitle, progressBar, progressBarLayout, restOfLayout, scd, scrollView, settingsMain,
          toolbar, vDevider);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // expands that number to its package:type/name form, for example one ending in
    // id/account_email when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails with this exception, so no instance is ever created with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
