/*
 * Binds the tutorial home layout, a RelativeLayout root holding a skip text view, a start button
 * and a logo image. Inflation through either overload, or a direct call with an existing root,
 * ends in bind. bind looks up the three IDs in a fixed order and either returns an object holding
 * all three views or throws a NullPointerException naming the first one it could not find.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentTutorialHomeBinding implements ViewBinding {
  /**
   * getRoot returns this root with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skipTutorialHome;

  @NonNull
  public final Button startTutorial;

  @NonNull
  public final ImageView tutorialLogo;

  /**
   * Private, so instances exist only through bind, with all three views non-null.
   */
  private FragmentTutorialHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView skipTutorialHome, @NonNull Button startTutorial,
      @NonNull ImageView tutorialLogo) {
    this.rootView = rootView;
    this.skipTutorialHome = skipTutorialHome;
    this.startTutorial = startTutorial;
    this.tutorialLogo = tutorialLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. A parent, if present, only shapes the
    // layout parameters, and attaching it is left to the next step.
    View root = inflater.inflate(R.layout.fragment_tutorial_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Recording each ID before its lookup lets the error path report the failing view.
      id = R.id.skip_tutorial_home;
      TextView skipTutorialHome = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorialHome == null) {
        break missingId;
      }

      id = R.id.start_tutorial;
      Button startTutorial = ViewBindings.findChildViewById(rootView, id);
      if (startTutorial == null) {
        break missingId;
      }

      id = R.id.tutorial_logo;
      ImageView tutorialLogo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentTutorialHomeBinding((RelativeLayout) rootView, skipTutorialHome,
          startTutorial, tutorialLogo);
    }
    // For example, if start_tutorial is missing, skip_tutorial_home has been found, tutorial_logo
    // is never searched, and the message names start_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
