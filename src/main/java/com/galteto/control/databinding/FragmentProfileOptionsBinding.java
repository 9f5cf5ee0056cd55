/*
 * Binds a small layout's root to four typed child views: a list, a name text, a progress bar and a
 * toolbar. bind resolves them in order and either returns an instance holding all four or throws
 * naming the first one missing. Both inflate overloads hand their inflated root to bind.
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

public final class FragmentProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentProfileOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull TextView profileNameTextView,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.profileNameTextView = profileNameTextView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller is responsible for attaching getRoot() and supplying
   * layout params.
   */
  @NonNull
  public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attachment happens separately below, so
    // bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_profile_options, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first, so breaking out leaves id naming the missing view. If
    // list_recycler is absent, the other three are never looked up.
    missingId: {
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, R.id.list_recycler);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, R.id.profile_name_text_view);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout, and all four fields are non-null
      // here.
      return new FragmentProfileOptionsBinding((RelativeLayout) rootView, listRecycler,
          profileNameTextView, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
