/*
 * Binds the fragment_meet_galteto layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds one text view and two buttons under that root. bind returns a
 * binding only when all three are found and otherwise throws, so every field of an existing
 * instance is non-null.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentMeetGaltetoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skipTutorialHome;

  @NonNull
  public final Button start;

  @NonNull
  public final Button startTutorial;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private FragmentMeetGaltetoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView skipTutorialHome, @NonNull Button start, @NonNull Button startTutorial) {
    this.rootView = rootView;
    this.skipTutorialHome = skipTutorialHome;
    this.start = start;
    this.startTutorial = startTutorial;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetGaltetoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetGaltetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent is used only to work out layout parameters, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_meet_galteto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetGaltetoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if start is missing, id equals R.id.start, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.skip_tutorial_home;
      TextView skipTutorialHome = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorialHome == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_tutorial;
      Button startTutorial = ViewBindings.findChildViewById(rootView, id);
      if (startTutorial == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMeetGaltetoBinding((RelativeLayout) rootView, skipTutorialHome, start,
          startTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
