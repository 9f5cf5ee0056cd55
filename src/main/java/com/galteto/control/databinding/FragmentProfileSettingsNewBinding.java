/*
 * Gives typed access to the views of the fragment_profile_settings_new layout. Each inflate method
 * inflates that layout and hands the root to bind. bind looks up every required view by id in a
 * fixed order and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing id. Unlike the other profile settings binding, every child here is held
 * directly, with no nested binding for included sections. getRoot returns the root, a
 * RelativeLayout.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder: every reference is final and set by the private constructor, so an instance
 * stays tied to the view tree that was passed to bind.
 */
public final class FragmentProfileSettingsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Contact fields come in pairs with suffixes 1 and 2, and each view is looked up separately, so
   * both contacts' views must exist in the layout for binding to succeed.
   */
  @NonNull
  public final TextView contactEmail1;

  @NonNull
  public final TextView contactEmail2;

  @NonNull
  public final TextView contactName1;

  @NonNull
  public final TextView contactName2;

  @NonNull
  public final TextView contactPhone1;

  @NonNull
  public final TextView contactPhone2;

  @NonNull
  public final LinearLayoutCompat contactsLayout;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceIdTitle;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView licenseDate;

  @NonNull
  public final LinearLayoutCompat licenseLayout;

  /**
   * Here minutes is a TextView looked up under R.id.minutes, whereas the other profile binding's
   * field of the same name is a RelativeLayout, so code written against one does not fit the
   * other.
   */
  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView minutesDate;

  @NonNull
  public final TextView primaryEmailTitle;

  @NonNull
  public final TextView privacyP;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView profileheader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView secondaryEmailTitle;

  @NonNull
  public final LinearLayoutCompat simBalanceLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbarProfile;

  @NonNull
  public final MaterialButton verifyButtonPrimary;

  @NonNull
  public final MaterialButton verifyButtonSecondary;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. Many arguments are
   * TextViews, so their order must match the call in bind exactly, or views would be swapped
   * without any compile error.
   */
  private FragmentProfileSettingsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactEmail1, @NonNull TextView contactEmail2,
      @NonNull TextView contactName1, @NonNull TextView contactName2,
      @NonNull TextView contactPhone1, @NonNull TextView contactPhone2,
      @NonNull LinearLayoutCompat contactsLayout, @NonNull TextView deviceId,
      @NonNull TextView deviceIdTitle, @NonNull TextView deviceModel,
      @NonNull TextView licenseDate, @NonNull LinearLayoutCompat licenseLayout,
      @NonNull TextView minutes, @NonNull TextView minutesDate,
      @NonNull TextView primaryEmailTitle, @NonNull TextView privacyP,
      @NonNull AppCompatImageView profileImage, @NonNull TextView profileNameTextView,
      @NonNull TextView profileheader, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull TextView secondaryEmailTitle,
      @NonNull LinearLayoutCompat simBalanceLayout, @NonNull TextView title,
      @NonNull MaterialToolbar toolbarProfile, @NonNull MaterialButton verifyButtonPrimary,
      @NonNull MaterialButton verifyButtonSecondary) {
    this.rootView = rootView;
    this.contactEmail1 = contactEmail1;
    this.contactEmail2 = contactEmail2;
    this.contactName1 = contactName1;
    this.contactName2 = contactName2;
    this.contactPhone1 = contactPhone1;
    this.contactPhone2 = contactPhone2;
    this.contactsLayout = contactsLayout;
    this.deviceId = deviceId;
    this.deviceIdTitle = deviceIdTitle;
    this.deviceModel = deviceModel;
    this.licenseDate = licenseDate;
    this.licenseLayout = licenseLayout;
    this.minutes = minutes;
    this.minutesDate = minutesDate;
    this.primaryEmailTitle = primaryEmailTitle;
    this.privacyP = privacyP;
    this.profileImage = profileImage;
    this.profileNameTextView = profileNameTextView;
    this.profileheader = profileheader;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.secondaryEmailTitle = secondaryEmailTitle;
    this.simBalanceLayout = simBalanceLayout;
    this.title = title;
    this.toolbarProfile = toolbarProfile;
    this.verifyButtonPrimary = verifyButtonPrimary;
    this.verifyButtonSecondary = verifyButtonSecondary;
  }

  /**
   * Returns the same RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentProfileSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false returns the layout root itself, with layout
    // params suited to the parent's type.
    View root = inflater.inflate(R.layout.fragment_profile_settings_new, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a binding failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means. A missing child yields
   * NullPointerException. A root that is not a RelativeLayout yields ClassCastException, but only
   * once every child lookup has passed.
   */
  @NonNull
  public static FragmentProfileSettingsNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each failed check breaks to the throw after this block; the only normal way out of the block
    // is the return at its end.
    missingId: {
      // Checked in this order, starting with contact_email_1, so when several views are missing,
      // the message names only the first of them in this sequence.
      id = R.id.contact_email_1;
      TextView contactEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail1 == null) {
        break missingId;
      }

      id = R.id.contact_email_2;
      TextView contactEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail2 == null) {
        break missingId;
      }

      id = R.id.contact_name_1;
      TextView contactName1 = ViewBindings.findChildViewById(rootView, id);
      if (contactName1 == null) {
        break missingId;
      }

      id = R.id.contact_name_2;
      TextView contactName2 = ViewBindings.findChildViewById(rootView, id);
      if (contactName2 == null) {
        break missingId;
      }

      id = R.id.contact_phone_1;
      TextView contactPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone1 == null) {
        break missingId;
      }

      id = R.id.contact_phone_2;
      TextView contactPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone2 == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      LinearLayoutCompat contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_id_title;
      TextView deviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTitle == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.license_date;
      TextView licenseDate = ViewBindings.findChildViewById(rootView, id);
      if (licenseDate == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayoutCompat licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_date;
      TextView minutesDate = ViewBindings.findChildViewById(rootView, id);
      if (minutesDate == null) {
        break missingId;
      }

      id = R.id.primary_email_title;
      TextView primaryEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryEmailTitle == null) {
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

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profileheader;
      TextView profileheader = ViewBindings.findChildViewById(rootView, id);
      if (profileheader == null) {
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

      id = R.id.secondary_email_title;
      TextView secondaryEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEmailTitle == null) {
        break missingId;
      }

      id = R.id.sim_balance_layout;
      LinearLayoutCompat simBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (simBalanceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      MaterialToolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.verifyButtonPrimary;
      MaterialButton verifyButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (verifyButtonPrimary == null) {
        break missingId;
      }

      // Final lookup; success here means every required view exists.
      id = R.id.verifyButtonSecondary;
      MaterialButton verifyButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (verifyButtonSecondary == null) {
        break missingId;
      }

      // Casting here means the root's own type is checked last, after all the children.
      return new FragmentProfileSettingsNewBinding((RelativeLayout) rootView, contactEmail1,
          contactEmail2, contactName1, contactName2, contactPhone1, contactPhone2, contactsLayout,
          deviceId, deviceIdTitle, deviceModel, licenseDate, licenseLayout, minutes, minutesDate,
          primaryEmailTitle, privacyP, profileImage, profileNameTextView, profileheader,
          progressBar, progressBarLayout, secondaryEmailTitle, simBalanceLayout, title,
          toolbarProfile, verifyButtonPrimary, verifyButtonSecondary);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id.
    // getResourceName expands it to its full package:type/name string; a missing title view, for
    // example, gives one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails, so no binding is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
