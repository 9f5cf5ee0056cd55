/*
 * Binds a RelativeLayout-rooted slide layout with a Button, an ImageView and a TextView. inflate
 * creates the view tree and passes it to bind. bind looks up the three children in order and
 * either returns a binding holding them with the root, or throws naming the first one it could not
 * find. Each field is final and set once by the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class TutorialSlide01Binding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button qrButton;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tut01Tv;

  private TutorialSlide01Binding(@NonNull RelativeLayout rootView, @NonNull Button qrButton,
      @NonNull ImageView thumb, @NonNull TextView tut01Tv) {
    this.rootView = rootView;
    this.qrButton = qrButton;
    this.thumb = thumb;
    this.tut01Tv = tut01Tv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSlide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSlide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the slide's own root. attaching is done below only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_slide_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSlide01Binding bind(@NonNull View rootView) {
    // Tracks the id being sought so the exception below can name it. If qrButton and thumb are
    // found but tut_01_tv is not, it ends as R.id.tut_01_tv.
    int id;
    // A null from any lookup jumps past the remaining ones to the throw, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.qrButton;
      Button qrButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tut_01_tv;
      TextView tut01Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tut01Tv == null) {
        break missingId;
      }

      // Runs only once all three children are found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new TutorialSlide01Binding((RelativeLayout) rootView, qrButton, thumb, tut01Tv);
    }
    // getResourceName gives the package:type/name string of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
