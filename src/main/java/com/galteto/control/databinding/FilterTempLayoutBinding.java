/*
 * Binds the filter_temp_layout resource to three typed views: a seekbar and two texts, setup_title
 * and speed. inflate builds the tree and calls bind, which checks the three ids in order and
 * either returns the binding or throws with the name of the first id not found.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FilterTempLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarSetMaxSpeed;

  @NonNull
  public final TextView setupTitle;

  @NonNull
  public final TextView speed;

  private FilterTempLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBarSetMaxSpeed, @NonNull TextView setupTitle,
      @NonNull TextView speed) {
    this.rootView = rootView;
    this.seekBarSetMaxSpeed = seekBarSetMaxSpeed;
    this.setupTitle = setupTitle;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if any, only supplies layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.filter_temp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTempLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks here to the throw, leaving id at the failing step; when all three
    // are found, the block returns first.
    missingId: {
      id = R.id.seekBarSetMaxSpeed;
      AppCompatSeekBar seekBarSetMaxSpeed = ViewBindings.findChildViewById(rootView, R.id.seekBarSetMaxSpeed);
      if (seekBarSetMaxSpeed == null) {
        break missingId;
      }

      id = R.id.setup_title;
      TextView setupTitle = ViewBindings.findChildViewById(rootView, R.id.setup_title);
      if (setupTitle == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, R.id.speed);
      if (speed == null) {
        break missingId;
      }

      return new FilterTempLayoutBinding((LinearLayout) rootView, seekBarSetMaxSpeed, setupTitle,
          speed);
    }
    // A layout without setup_title, for example, stops after the seekbar, and the message carries
    // a name ending in id/setup_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
