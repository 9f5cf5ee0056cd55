/*
 * Binds the start screen layout to typed fields for its LinearLayout root and six child views.
 * Inflation through either inflate overload, or a direct call with an existing root, ends in bind.
 * bind resolves the six IDs in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final ImageView logoStart;

  @NonNull
  public final TextView simple;

  @NonNull
  public final TextView simple1;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button startButton1;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null views only.
   */
  private FragmentStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutIcons,
      @NonNull ImageView logoStart, @NonNull TextView simple, @NonNull TextView simple1,
      @NonNull Button startButton, @NonNull Button startButton1) {
    this.rootView = rootView;
    this.layoutIcons = layoutIcons;
    this.logoStart = logoStart;
    this.simple = simple;
    this.simple1 = simple1;
    this.startButton = startButton;
    this.startButton1 = startButton1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that the call returns the layout root.
    // Attaching, when asked, happens in the next step, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failed lookup leaves id on the ID that
      // failed.
      id = R.id.layout_icons;
      LinearLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcons == null) {
        break missingId;
      }

      id = R.id.logo_start;
      ImageView logoStart = ViewBindings.findChildViewById(rootView, id);
      if (logoStart == null) {
        break missingId;
      }

      id = R.id.simple;
      TextView simple = ViewBindings.findChildViewById(rootView, id);
      if (simple == null) {
        break missingId;
      }

      id = R.id.simple_1;
      TextView simple1 = ViewBindings.findChildViewById(rootView, id);
      if (simple1 == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_button1;
      Button startButton1 = ViewBindings.findChildViewById(rootView, id);
      if (startButton1 == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new FragmentStartBinding((LinearLayout) rootView, layoutIcons, logoStart, simple,
          simple1, startButton, startButton1);
    }
    // If logo_start is missing, for example, layout_icons has already been found, id still holds
    // logo_start, and the four later IDs are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
