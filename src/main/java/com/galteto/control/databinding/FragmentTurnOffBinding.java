/*
 * Binds the turn-off layout, a LinearLayout root with a title text view, a Button stored in the
 * field named image, and a toolbar. Both inflate overloads and direct callers reach bind, which
 * resolves the three IDs in order. A missing ID raises a NullPointerException that carries its
 * resource name, and otherwise bind returns an object holding all three views.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentTurnOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView geofencesTitle;

  /**
   * The view type is Button, not ImageView; bind looks this ID up as a Button.
   */
  @NonNull
  public final Button image;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private FragmentTurnOffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView geofencesTitle, @NonNull Button image,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.geofencesTitle = geofencesTitle;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, this call returns the layout root itself. Attaching is done
    // afterwards, and only when asked, with a non-null parent required in that case.
    View root = inflater.inflate(R.layout.fragment_turn_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name the view that failed.
      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.image;
      Button image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTurnOffBinding((LinearLayout) rootView, geofencesTitle, image, toolbar);
    }
    // For example, if toolbar is the only missing view, id holds toolbar after the other two
    // lookups succeed, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
