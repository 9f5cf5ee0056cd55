/*
 * Binds the filter_limit_layout_dur resource to the same six ids and field types as
 * FilterLimitLayoutBinding: forDay, gdpr_dialog_title_view, two seekbars and two speed texts.
 * inflate produces the tree, and bind checks the ids in order. It builds the binding when all
 * exist and otherwise throws with the first missing name. bind checks ids only, not which layout
 * produced the view, so any LinearLayout-rooted tree holding these six ids binds.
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

public final class FilterLimitLayoutDurBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from gdprDialogTitleView, which bind finds among the views under
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forDay;

  @NonNull
  public final LinearLayout gdprDialogTitleView;

  @NonNull
  public final AppCompatSeekBar seekBarSetMaxSpeed;

  @NonNull
  public final AppCompatSeekBar seekBarSetMaxSpeed2;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speed2;

  private FilterLimitLayoutDurBinding(@NonNull LinearLayout rootView, @NonNull TextView forDay,
      @NonNull LinearLayout gdprDialogTitleView, @NonNull AppCompatSeekBar seekBarSetMaxSpeed,
      @NonNull AppCompatSeekBar seekBarSetMaxSpeed2, @NonNull TextView speed,
      @NonNull TextView speed2) {
    this.rootView = rootView;
    this.forDay = forDay;
    this.gdprDialogTitleView = gdprDialogTitleView;
    this.seekBarSetMaxSpeed = seekBarSetMaxSpeed;
    this.seekBarSetMaxSpeed2 = seekBarSetMaxSpeed2;
    this.speed = speed;
    this.speed2 = speed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLimitLayoutDurBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLimitLayoutDurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so root is the layout itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.filter_limit_layout_dur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLimitLayoutDurBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw below.
    missingId: {
      id = R.id.forDay;
      TextView forDay = ViewBindings.findChildViewById(rootView, R.id.forDay);
      if (forDay == null) {
        break missingId;
      }

      id = R.id.gdpr_dialog_title_view;
      LinearLayout gdprDialogTitleView = ViewBindings.findChildViewById(rootView, R.id.gdpr_dialog_title_view);
      if (gdprDialogTitleView == null) {
        break missingId;
      }

      id = R.id.seekBarSetMaxSpeed;
      AppCompatSeekBar seekBarSetMaxSpeed = ViewBindings.findChildViewById(rootView, R.id.seekBarSetMaxSpeed);
      if (seekBarSetMaxSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarSetMaxSpeed2;
      AppCompatSeekBar seekBarSetMaxSpeed2 = ViewBindings.findChildViewById(rootView, R.id.seekBarSetMaxSpeed2);
      if (seekBarSetMaxSpeed2 == null) {
        break missingId;
      }

      // Reaching this step means forDay, the container and both seekbars were all found; only the
      // two speed texts remain.
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, R.id.speed);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, R.id.speed2);
      if (speed2 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new FilterLimitLayoutDurBinding((LinearLayout) rootView, forDay, gdprDialogTitleView,
          seekBarSetMaxSpeed, seekBarSetMaxSpeed2, speed, speed2);
    }
    // A missing speed2, for example, leaves id at R.id.speed2, giving a name ending in id/speed2
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
