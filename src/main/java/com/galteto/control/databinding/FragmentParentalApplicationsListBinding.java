/*
 * Holds typed references to the views of the fragment_parental_applications_list layout. inflate
 * builds the view tree and passes its root to bind, and bind can also be used alone on a tree
 * inflated elsewhere. bind finds each of the twelve required child views by ID, in field order,
 * and constructs the object only if all of them exist; otherwise it throws, naming the first
 * missing ID. tableView is typed as SortableAppTableView, so the view with that ID must be of that
 * class.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.galteto.control.models.SortableAppTableView;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentParentalApplicationsListBinding {
  /**
   * Returned by getRoot. bind casts the passed root to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat changeAll;

  @NonNull
  public final TextView contactsEmptyHint;

  @NonNull
  public final ExpandableListView expandedListItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final SearchView searchButton;

  @NonNull
  public final RelativeLayout settingsBar;

  @NonNull
  public final TextView sortTxt;

  @NonNull
  public final ImageButton sortType;

  @NonNull
  public final SortableAppTableView tableView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument unchanged, with
   * no null checks, because bind has already rejected every missing view.
   */
  private FragmentParentalApplicationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat changeAll, @NonNull TextView contactsEmptyHint,
      @NonNull ExpandableListView expandedListItem, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull SearchView searchButton,
      @NonNull RelativeLayout settingsBar, @NonNull TextView sortTxt,
      @NonNull ImageButton sortType, @NonNull SortableAppTableView tableView,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.changeAll = changeAll;
    this.contactsEmptyHint = contactsEmptyHint;
    this.expandedListItem = expandedListItem;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.searchButton = searchButton;
    this.settingsBar = settingsBar;
    this.sortTxt = sortTxt;
    this.sortType = sortType;
    this.tableView = tableView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalApplicationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalApplicationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_parental_applications_list, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException. If bind then
    // throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so at any break it holds the ID that failed. For example, if
   * change_all and contacts_empty_hint are found but expandedListItem is not, the message names
   * expandedListItem and the remaining nine lookups are skipped.
   */
  @NonNull
  public static FragmentParentalApplicationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_all;
      SwitchCompat changeAll = ViewBindings.findChildViewById(rootView, R.id.change_all);
      if (changeAll == null) {
        break missingId;
      }

      id = R.id.contacts_empty_hint;
      TextView contactsEmptyHint = ViewBindings.findChildViewById(rootView, R.id.contacts_empty_hint);
      if (contactsEmptyHint == null) {
        break missingId;
      }

      id = R.id.expandedListItem;
      ExpandableListView expandedListItem = ViewBindings.findChildViewById(rootView, R.id.expandedListItem);
      if (expandedListItem == null) {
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

      id = R.id.search_button;
      SearchView searchButton = ViewBindings.findChildViewById(rootView, R.id.search_button);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.settings_bar;
      RelativeLayout settingsBar = ViewBindings.findChildViewById(rootView, R.id.settings_bar);
      if (settingsBar == null) {
        break missingId;
      }

      id = R.id.sort_txt;
      TextView sortTxt = ViewBindings.findChildViewById(rootView, R.id.sort_txt);
      if (sortTxt == null) {
        break missingId;
      }

      id = R.id.sort_type;
      ImageButton sortType = ViewBindings.findChildViewById(rootView, R.id.sort_type);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.tableView;
      // The generic lookup casts the result to SortableAppTableView, so a view of another class
      // under this ID throws ClassCastException.
      SortableAppTableView tableView = ViewBindings.findChildViewById(rootView, R.id.tableView);
      if (tableView == null) {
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

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException unless
      // rootView is a RelativeLayout.
      return new FragmentParentalApplicationsListBinding((RelativeLayout) rootView, changeAll,
          contactsEmptyHint, expandedListItem, progressBar, progressBarLayout, searchButton,
          settingsBar, sortTxt, sortType, tableView, title, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
