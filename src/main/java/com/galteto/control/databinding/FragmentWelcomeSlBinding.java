/*
 * Binds the fragment_welcome_sl layout, with a RelativeLayout root, to its single required
 * TextView. The inflate methods lead into bind, which returns the object when textview_first is
 * present and otherwise throws a NullPointerException naming that id.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentWelcomeSlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewFirst;

  private FragmentWelcomeSlBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewFirst) {
    // Both references are final and set only here, so they stay fixed for the object's lifetime.
    this.rootView = rootView;
    this.textviewFirst = textviewFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_sl, parent, false);
    // Attaching is left to this step so that inflate always returns the layout's own root. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeSlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way to reach the exception below.
      id = R.id.textview_first;
      TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirst == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other class throws a
      // ClassCastException.
      return new FragmentWelcomeSlBinding((RelativeLayout) rootView, textviewFirst);
    }
    // getResourceName gives the readable package:type/entry form of the id, so the message names
    // textview_first instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
