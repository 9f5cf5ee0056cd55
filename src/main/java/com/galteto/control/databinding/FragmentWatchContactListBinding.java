/*
 * Binds the fragment_watch_contact_list layout, exposing as final fields a button, a title, a
 * relative layout, a coordinator layout, a list view, a progress bar with its container and a
 * toolbar. inflate builds the tree and hands it to bind, which checks eight child IDs in order.
 * bind constructs the instance only when all eight are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWatchContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton add112;

  /**
   * alarmsTitle is bound from R.id.alarms_title, the same ID constant the alarm list binding uses.
   * Each binding resolves it only within its own root, so the two do not clash.
   */
  @NonNull
  public final TextView alarmsTitle;

  @NonNull
  public final RelativeLayout buttonLayout112;

  @NonNull
  public final CoordinatorLayout contactsLayout;

  /**
   * Only the ListView itself is bound; nothing here sets its adapter or items.
   */
  @NonNull
  public final ListView contactsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentWatchContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton add112, @NonNull TextView alarmsTitle,
      @NonNull RelativeLayout buttonLayout112, @NonNull CoordinatorLayout contactsLayout,
      @NonNull ListView contactsList, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.add112 = add112;
    this.alarmsTitle = alarmsTitle;
    this.buttonLayout112 = buttonLayout112;
    this.contactsLayout = contactsLayout;
    this.contactsList = contactsList;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView below runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchContactListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Checks run add_112 first and toolbar last. With both add_112 and contacts_list missing, the
    // error names add_112.
    missingId: {
      id = R.id.add_112;
      AppCompatButton add112 = ViewBindings.findChildViewById(rootView, id);
      if (add112 == null) {
        break missingId;
      }

      id = R.id.alarms_title;
      TextView alarmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmsTitle == null) {
        break missingId;
      }

      id = R.id.button_layout_112;
      RelativeLayout buttonLayout112 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout112 == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      CoordinatorLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      ListView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentWatchContactListBinding((RelativeLayout) rootView, add112, alarmsTitle,
          buttonLayout112, contactsLayout, contactsList, progressBar, progressBarLayout, toolbar);
    }
    // id still holds the ID being tried when the block was left, which is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
