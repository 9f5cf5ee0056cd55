/*
 * Wraps the fragment_health layout in an object that exposes its thirteen named child views as
 * final fields under a RelativeLayout root. Callers either inflate, which creates the tree and may
 * add it to a parent, or call bind on an existing tree. bind checks each id in a fixed sequence,
 * constructs the binding only when every view is present, and otherwise throws with the first
 * missing id's full resource name. Once built, the fields never change.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHealthBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  public final TextInputEditText accountStepSize;

  public final TextInputEditText accountWeight;

  public final TextView cals;

  public final ImageButton finish;

  public final TextView geofencesTitle;

  public final AppCompatImageView imView;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarLayout;

  public final ScrollView scrollView;

  public final TextView steps;

  public final TextInputLayout ti1;

  public final TextInputLayout ti2;

  public final MaterialToolbar toolbar;

  /**
   * Private so instances come only from bind, where each argument has passed its null check.
   * Parameters follow the same order as the lookups in bind.
   */
  private FragmentHealthBinding(RelativeLayout rootView, TextInputEditText accountStepSize,
      TextInputEditText accountWeight, TextView cals, ImageButton finish, TextView geofencesTitle,
      AppCompatImageView imView, ProgressBar progressBar, RelativeLayout progressBarLayout,
      ScrollView scrollView, TextView steps, TextInputLayout ti1, TextInputLayout ti2,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accountStepSize = accountStepSize;
    this.accountWeight = accountWeight;
    this.cals = cals;
    this.finish = finish;
    this.geofencesTitle = geofencesTitle;
    this.imView = imView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.steps = steps;
    this.ti1 = ti1;
    this.ti2 = ti2;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the returned root free to be added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent but false lets the inflater size the root with the parent's layout
    // params without adding it twice; addView below performs the single attach, and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Thirteen lookups in a row; as soon as one returns null the rest are skipped. If scrollView
    // and toolbar were both absent, id would be R.id.scrollView when the break fires, so only that
    // name appears in the message.
    missingId: {
      id = R.id.account_step_size;
      TextInputEditText accountStepSize = ViewBindings.findChildViewById(rootView, R.id.account_step_size);
      if (accountStepSize == null) {
        break missingId;
      }

      id = R.id.account_weight;
      TextInputEditText accountWeight = ViewBindings.findChildViewById(rootView, R.id.account_weight);
      if (accountWeight == null) {
        break missingId;
      }

      id = R.id.cals;
      TextView cals = ViewBindings.findChildViewById(rootView, R.id.cals);
      if (cals == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, R.id.finish);
      if (finish == null) {
        break missingId;
      }

      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, R.id.geofences_title);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.imView;
      AppCompatImageView imView = ViewBindings.findChildViewById(rootView, R.id.imView);
      if (imView == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, R.id.steps);
      if (steps == null) {
        break missingId;
      }

      id = R.id.ti1;
      // ti1 and ti2 are resolved by their own ids, separately from the two TextInputEditText
      // fields looked up above.
      TextInputLayout ti1 = ViewBindings.findChildViewById(rootView, R.id.ti1);
      if (ti1 == null) {
        break missingId;
      }

      id = R.id.ti2;
      TextInputLayout ti2 = ViewBindings.findChildViewById(rootView, R.id.ti2);
      if (ti2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every view is non-null by this point, but the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentHealthBinding((RelativeLayout) rootView, accountStepSize, accountWeight,
          cals, finish, geofencesTitle, imView, progressBar, progressBarLayout, scrollView, steps,
          ti1, ti2, toolbar);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
