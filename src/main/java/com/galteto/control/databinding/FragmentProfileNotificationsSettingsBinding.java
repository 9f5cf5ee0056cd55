/*
 * Binds the root and twelve child views of one inflated settings layout to typed fields. These are
 * three paired icons and check boxes, a scroll view, a list, a progress indicator with its
 * container, a title and a toolbar. Inflation goes through bind, which resolves each id in
 * sequence. bind returns an instance only if every view is present, and otherwise throws with the
 * name of the first absent id. The object stores nothing but the references it is built with.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentProfileNotificationsSettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; the cast in bind requires the passed view to be a
   * RelativeLayout, or it fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatCheckBox emailNotify;

  @NonNull
  public final ScrollView locationScrollView;

  @NonNull
  public final RecyclerView notifyitems;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final AppCompatImageView pushIcon;

  @NonNull
  public final AppCompatCheckBox pushNotify;

  @NonNull
  public final AppCompatImageView smsIcon;

  @NonNull
  public final AppCompatCheckBox smsNotify;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Callers cannot construct this directly; bind is the one path, and it passes only views it has
   * already found.
   */
  private FragmentProfileNotificationsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView emailIcon, @NonNull AppCompatCheckBox emailNotify,
      @NonNull ScrollView locationScrollView, @NonNull RecyclerView notifyitems,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLayout,
      @NonNull AppCompatImageView pushIcon, @NonNull AppCompatCheckBox pushNotify,
      @NonNull AppCompatImageView smsIcon, @NonNull AppCompatCheckBox smsNotify,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.emailNotify = emailNotify;
    this.locationScrollView = locationScrollView;
    this.notifyitems = notifyitems;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.pushIcon = pushIcon;
    this.pushNotify = pushNotify;
    this.smsIcon = smsIcon;
    this.smsNotify = smsNotify;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent-derived layout params; the caller
   * attaches getRoot() where needed.
   */
  @NonNull
  public static FragmentProfileNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to resolve the root's layout params, never to
    // attach. This keeps the returned view the layout root that bind expects, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_profile_notifications_settings, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout whose descendants carry all twelve ids, not only one just inflated
   * by this class.
   */
  @NonNull
  public static FragmentProfileNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and left unchanged on break, so the first missing view in this
    // order is the one reported. For example, if pushIcon is missing, the emailIcon through
    // progressBarLayout lookups have succeeded, and the remaining five are skipped.
    missingId: {
      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, R.id.emailIcon);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailNotify;
      AppCompatCheckBox emailNotify = ViewBindings.findChildViewById(rootView, R.id.emailNotify);
      if (emailNotify == null) {
        break missingId;
      }

      id = R.id.location_scroll_view;
      ScrollView locationScrollView = ViewBindings.findChildViewById(rootView, R.id.location_scroll_view);
      if (locationScrollView == null) {
        break missingId;
      }

      id = R.id.notifyitems;
      RecyclerView notifyitems = ViewBindings.findChildViewById(rootView, R.id.notifyitems);
      if (notifyitems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.pushIcon;
      AppCompatImageView pushIcon = ViewBindings.findChildViewById(rootView, R.id.pushIcon);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.pushNotify;
      AppCompatCheckBox pushNotify = ViewBindings.findChildViewById(rootView, R.id.pushNotify);
      if (pushNotify == null) {
        break missingId;
      }

      id = R.id.smsIcon;
      AppCompatImageView smsIcon = ViewBindings.findChildViewById(rootView, R.id.smsIcon);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.smsNotify;
      AppCompatCheckBox smsNotify = ViewBindings.findChildViewById(rootView, R.id.smsNotify);
      if (smsNotify == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Only reachable when every lookup above returned a view, so all public fields are non-null.
      return new FragmentProfileNotificationsSettingsBinding((RelativeLayout) rootView, emailIcon,
          emailNotify, locationScrollView, notifyitems, progressBar, progressBarLayout, pushIcon,
          pushNotify, smsIcon, smsNotify, title, toolbar);
    }
    // Resolves id to a name such as the one under R.id for the failed lookup, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
