/*
 * Gives typed, non-null references to the six child views of the filter_gps_live_layout resource.
 * The inflate overloads build the tree and delegate to bind, which checks each id in a fixed order
 * and either constructs the binding or throws naming the first missing id. No state is kept beyond
 * the final view fields.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FilterGpsLiveLayoutBinding implements ViewBinding {
  /**
   * Same object getRoot returns; the cast in bind means the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout gdprDialogTitleView;

  @NonNull
  public final TextView rateDialogTextView;

  @NonNull
  public final TextView rateDialogTextView2;

  @NonNull
  public final AppCompatSeekBar seekBarSetMaxSpeed;

  @NonNull
  public final TextView speed;

  private FilterGpsLiveLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout gdprDialogTitleView, @NonNull TextView rateDialogTextView,
      @NonNull TextView rateDialogTextView2, @NonNull AppCompatSeekBar seekBarSetMaxSpeed,
      @NonNull TextView speed) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.gdprDialogTitleView = gdprDialogTitleView;
    this.rateDialogTextView = rateDialogTextView;
    this.rateDialogTextView2 = rateDialogTextView2;
    this.seekBarSetMaxSpeed = seekBarSetMaxSpeed;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterGpsLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterGpsLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below and only
    // when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_gps_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterGpsLiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.gdpr_dialog_title_view;
      LinearLayout gdprDialogTitleView = ViewBindings.findChildViewById(rootView, R.id.gdpr_dialog_title_view);
      if (gdprDialogTitleView == null) {
        break missingId;
      }

      id = R.id.rate_dialogTextView;
      TextView rateDialogTextView = ViewBindings.findChildViewById(rootView, R.id.rate_dialogTextView);
      if (rateDialogTextView == null) {
        break missingId;
      }

      // rateDialogTextView2 has its own id separate from rateDialogTextView; a layout holding only
      // the first still fails here, and the message names rate_dialogTextView2.
      id = R.id.rate_dialogTextView2;
      TextView rateDialogTextView2 = ViewBindings.findChildViewById(rootView, R.id.rate_dialogTextView2);
      if (rateDialogTextView2 == null) {
        break missingId;
      }

      id = R.id.seekBarSetMaxSpeed;
      AppCompatSeekBar seekBarSetMaxSpeed = ViewBindings.findChildViewById(rootView, R.id.seekBarSetMaxSpeed);
      if (seekBarSetMaxSpeed == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, R.id.speed);
      if (speed == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new FilterGpsLiveLayoutBinding((LinearLayout) rootView, checkbox, gdprDialogTitleView,
          rateDialogTextView, rateDialogTextView2, seekBarSetMaxSpeed, speed);
    }
    // Resolves the recorded id to its package:type/entry name, e.g. one ending in id/speed when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
