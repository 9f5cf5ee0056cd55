/*
 * Binds the fragment_no_internet layout, whose LinearLayout root must contain a check_again
 * button. inflate builds the tree and bind checks for that single view, so every binding holds
 * both the root and the button.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentNoInternetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkAgain;

  private FragmentNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button checkAgain) {
    this.rootView = rootView;
    this.checkAgain = checkAgain;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent only supplies layout parameters. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoInternetBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline instead of through a labeled block,
    // but the failure message has the same form.
    Button checkAgain = ViewBindings.findChildViewById(rootView, R.id.check_again);
    if (checkAgain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.check_again);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
    // thrown.
    return new FragmentNoInternetBinding((LinearLayout) rootView, checkAgain);
  }
}
