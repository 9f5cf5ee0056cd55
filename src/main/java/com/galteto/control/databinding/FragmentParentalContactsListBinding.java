/*
 * Holds typed references to the nine required child views of the fragment_parental_contacts_list
 * layout, plus its RelativeLayout root. inflate creates the tree and hands the root to bind, and
 * bind can also be called directly on an existing tree. bind looks up the views in field order and
 * either returns a fully populated object or throws, naming the first ID it could not find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentParentalContactsListBinding {
  /**
   * Returned by getRoot. bind casts the passed root to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat checkAll;

  @NonNull
  public final RelativeLayout checkAllContainer;

  @NonNull
  public final TextView checkAllDesc;

  @NonNull
  public final TextView contactsEmptyHint;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances only come from bind. It stores each argument unchanged, since bind has
   * already ruled out nulls.
   */
  private FragmentParentalContactsListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkAll, @NonNull RelativeLayout checkAllContainer,
      @NonNull TextView checkAllDesc, @NonNull TextView contactsEmptyHint,
      @NonNull ListView contactsList, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkAllContainer = checkAllContainer;
    this.checkAllDesc = checkAllDesc;
    this.contactsEmptyHint = contactsEmptyHint;
    this.contactsList = contactsList;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind needs, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_parental_contacts_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException. If bind then fails, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so a null result breaks out with id naming that view. For example,
   * if check_all is found but check_all_container is not, the message names check_all_container
   * and the other seven lookups never run.
   */
  @NonNull
  public static FragmentParentalContactsListBinding bind(@NonNull View rootView) {
    int id;
    // The block ends normally only at the return, and every break falls through to the exception
    // below.
    missingId: {
      id = R.id.check_all;
      SwitchCompat checkAll = ViewBindings.findChildViewById(rootView, R.id.check_all);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_all_container;
      RelativeLayout checkAllContainer = ViewBindings.findChildViewById(rootView, R.id.check_all_container);
      if (checkAllContainer == null) {
        break missingId;
      }

      id = R.id.check_all_desc;
      TextView checkAllDesc = ViewBindings.findChildViewById(rootView, R.id.check_all_desc);
      if (checkAllDesc == null) {
        break missingId;
      }

      id = R.id.contacts_empty_hint;
      TextView contactsEmptyHint = ViewBindings.findChildViewById(rootView, R.id.contacts_empty_hint);
      if (contactsEmptyHint == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      ListView contactsList = ViewBindings.findChildViewById(rootView, R.id.contacts_list);
      if (contactsList == null) {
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

      // Reached only after all nine lookups succeeded. The cast throws ClassCastException unless
      // rootView is a RelativeLayout.
      return new FragmentParentalContactsListBinding((RelativeLayout) rootView, checkAll,
          checkAllContainer, checkAllDesc, contactsEmptyHint, contactsList, progressBar,
          progressBarLayout, title, toolbar);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed ID
    // for the message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
