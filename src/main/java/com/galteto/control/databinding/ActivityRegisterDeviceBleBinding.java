/*
 * Binds the activity_register_device_ble layout and exposes nine views under a RelativeLayout
 * root: several TextViews, a ScrollView, a MaterialButton, a ListView, a ProgressBar, a
 * TextInputEditText and a MaterialToolbar. The inflate overloads build the tree and forward it to
 * bind, and bind can also take a tree built elsewhere. bind resolves the ids in a fixed order and
 * builds the object only when all nine are present. Otherwise it throws NullPointerException
 * naming the first absent id. The fields are final, so a binding keeps the same views for its
 * whole life.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterDeviceBleBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseFromList;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final MaterialButton finish;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView regDevText;

  @NonNull
  public final TextInputEditText tagName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private constructor. Only bind calls it, and only with views it has already checked for null.
   */
  private ActivityRegisterDeviceBleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseFromList, @NonNull ScrollView content,
      @NonNull MaterialButton finish, @NonNull ListView listView,
      @NonNull TextView profileNameTextView, @NonNull ProgressBar progress,
      @NonNull TextView regDevText, @NonNull TextInputEditText tagName,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chooseFromList = chooseFromList;
    this.content = content;
    this.finish = finish;
    this.listView = listView;
    this.profileNameTextView = profileNameTextView;
    this.progress = progress;
    this.regDevText = regDevText;
    this.tagName = tagName;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDeviceBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDeviceBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. attachToRoot is false so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_register_device_ble, parent, false);
    // When this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterDeviceBleBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: choose_from_list, content, finish, listView, profile_name_text_view,
    // progress, reg_dev_text, tag_name, toolbar. If only tag_name is missing, the first seven are
    // found and dropped, id is R.id.tag_name at the break, and the message names tag_name. toolbar
    // is never looked up in that case.
    missingId: {
      id = R.id.choose_from_list;
      TextView chooseFromList = ViewBindings.findChildViewById(rootView, R.id.choose_from_list);
      if (chooseFromList == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = ViewBindings.findChildViewById(rootView, R.id.finish);
      if (finish == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, R.id.profile_name_text_view);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reg_dev_text;
      TextView regDevText = ViewBindings.findChildViewById(rootView, R.id.reg_dev_text);
      if (regDevText == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextInputEditText tagName = ViewBindings.findChildViewById(rootView, R.id.tag_name);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a RelativeLayout, even
      // when all nine children were found.
      return new ActivityRegisterDeviceBleBinding((RelativeLayout) rootView, chooseFromList,
          content, finish, listView, profileNameTextView, progress, regDevText, tagName, toolbar);
    }
    // Resolves the failing id to its package:type/entry name, so a crash report shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
