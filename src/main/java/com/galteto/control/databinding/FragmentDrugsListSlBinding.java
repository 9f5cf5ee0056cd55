/*
 * Holds typed references to the views of the fragment_drugs_list_sl layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves seven ids beneath that root and passes them, with the root cast to RelativeLayout,
 * to the private constructor. Every field is final, so a returned binding always has all views
 * set; a missing id makes bind throw instead.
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
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDrugsListSlBinding {
  /**
   * Kept private and reached through getRoot, typed as the layout's RelativeLayout root.
   */
  private final RelativeLayout rootView;

  public final RecyclerView drugsList;

  public final FloatingActionButton fabButton;

  public final TextView noDataTextview;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarLayout;

  public final TextView title;

  public final MaterialToolbar toolbar;

  private FragmentDrugsListSlBinding(RelativeLayout rootView, RecyclerView drugsList,
      FloatingActionButton fabButton, TextView noDataTextview, ProgressBar progressBar,
      RelativeLayout progressBarLayout, TextView title, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.drugsList = drugsList;
    this.fabButton = fabButton;
    this.noDataTextview = noDataTextview;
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
  public static FragmentDrugsListSlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugsListSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater builds layout params for its type, while
    // attaching is left to addView below. With attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_drugs_list_sl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugsListSlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Only a fully resolved set of views reaches the return inside this block; code after the
    // block runs solely after a break.
    missingId: {
      id = R.id.drugsList;
      RecyclerView drugsList = ViewBindings.findChildViewById(rootView, R.id.drugsList);
      if (drugsList == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, R.id.fab_button);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.no_data_textview;
      TextView noDataTextview = ViewBindings.findChildViewById(rootView, R.id.no_data_textview);
      if (noDataTextview == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new FragmentDrugsListSlBinding((RelativeLayout) rootView, drugsList, fabButton,
          noDataTextview, progressBar, progressBarLayout, title, toolbar);
    }
    // getResourceName returns the "package:type/entry" form, so a missing fab_button is reported
    // as com.galteto.control:id/fab_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
