/*
 * Binds the views of the fragment_shared_account_alias layout to typed final fields, among them
 * two RecyclerViews. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up eight child views by id and calls the private constructor only once all eight are
 * found; otherwise it throws an exception that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSharedAccountAliasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aliasList;

  @NonNull
  public final RecyclerView parentsList;

  @NonNull
  public final TextView parentsText;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind and therefore holds a non-null view in each field.
   */
  private FragmentSharedAccountAliasBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aliasList, @NonNull RecyclerView parentsList,
      @NonNull TextView parentsText, @NonNull TextView profileNameTextView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLayout,
      @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.aliasList = aliasList;
    this.parentsList = parentsList;
    this.parentsText = parentsText;
    this.profileNameTextView = profileNameTextView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedAccountAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so any declared on
    // the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedAccountAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that suitable layout params are generated; attaching is left to the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shared_account_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedAccountAliasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is updated before each lookup, so whichever break fires, id holds the missing view;
    // lookups follow the constructor's argument order, so if alias_list and toolbar are both
    // absent, only alias_list is reported.
    missingId: {
      id = R.id.alias_list;
      RecyclerView aliasList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.alias_list);
      if (aliasList == null) {
        break missingId;
      }

      id = R.id.parents_list;
      RecyclerView parentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.parents_list);
      if (parentsList == null) {
        break missingId;
      }

      id = R.id.parentsText;
      TextView parentsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.parentsText);
      if (parentsText == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_name_text_view);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new FragmentSharedAccountAliasBinding((RelativeLayout) rootView, aliasList, parentsList,
          parentsText, profileNameTextView, progressBar, progressBarLayout, titleText, toolbar);
    }
    // getResourceName yields a name such as package:id/titleText for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
