/*
 * Binds the eleven child views of the fragment_fall_off_settings layout to final fields beneath a
 * RelativeLayout root. inflate creates the tree from that layout, optionally adds it to a parent,
 * then delegates to bind. bind looks up each id in a fixed order, builds the binding only when all
 * are found, and otherwise throws naming the first id it could not find. The binding does no work
 * of its own beyond holding the views.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentFallOffSettingsBinding {
  /**
   * The top-level view of the inflated layout; getRoot returns it unchanged.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout fallSensititivityLayout;

  public final RelativeLayout fallSensorOnOffLayout;

  public final TextView high;

  public final ImageView image;

  public final LinearLayout locFreqLayoutSeek;

  public final TextView low;

  public final TextView onOffTitle;

  public final TextView reccomended;

  public final SeekBar seekbar;

  public final SwitchMaterial switchOnOff;

  public final TextView titleFall;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentFallOffSettingsBinding(RelativeLayout rootView,
      RelativeLayout fallSensititivityLayout, RelativeLayout fallSensorOnOffLayout, TextView high,
      ImageView image, LinearLayout locFreqLayoutSeek, TextView low, TextView onOffTitle,
      TextView reccomended, SeekBar seekbar, SwitchMaterial switchOnOff, TextView titleFall) {
    this.rootView = rootView;
    this.fallSensititivityLayout = fallSensititivityLayout;
    this.fallSensorOnOffLayout = fallSensorOnOffLayout;
    this.high = high;
    this.image = image;
    this.locFreqLayoutSeek = locFreqLayoutSeek;
    this.low = low;
    this.onOffTitle = onOffTitle;
    this.reccomended = reccomended;
    this.seekbar = seekbar;
    this.switchOnOff = switchOnOff;
    this.titleFall = titleFall;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFallOffSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so no layout params from a parent are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFallOffSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested, because the attach happens in the
    // explicit addView that follows; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_fall_off_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFallOffSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the same order as the constructor parameters. If both high and seekbar were
    // missing, the break at high fires first, so only high is named in the exception.
    missingId: {
      id = R.id.fall_sensititivity_layout;
      RelativeLayout fallSensititivityLayout = ViewBindings.findChildViewById(rootView, R.id.fall_sensititivity_layout);
      if (fallSensititivityLayout == null) {
        break missingId;
      }

      id = R.id.fall_sensor_on_off_layout;
      RelativeLayout fallSensorOnOffLayout = ViewBindings.findChildViewById(rootView, R.id.fall_sensor_on_off_layout);
      if (fallSensorOnOffLayout == null) {
        break missingId;
      }

      id = R.id.high;
      TextView high = ViewBindings.findChildViewById(rootView, R.id.high);
      if (high == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.loc_freq_layout_seek;
      LinearLayout locFreqLayoutSeek = ViewBindings.findChildViewById(rootView, R.id.loc_freq_layout_seek);
      if (locFreqLayoutSeek == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, R.id.low);
      if (low == null) {
        break missingId;
      }

      id = R.id.on_off_title;
      TextView onOffTitle = ViewBindings.findChildViewById(rootView, R.id.on_off_title);
      if (onOffTitle == null) {
        break missingId;
      }

      id = R.id.reccomended;
      TextView reccomended = ViewBindings.findChildViewById(rootView, R.id.reccomended);
      if (reccomended == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.switch_on_off;
      SwitchMaterial switchOnOff = ViewBindings.findChildViewById(rootView, R.id.switch_on_off);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.titleFall;
      TextView titleFall = ViewBindings.findChildViewById(rootView, R.id.titleFall);
      if (titleFall == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a RelativeLayout, even if every child
      // was found.
      return new FragmentFallOffSettingsBinding((RelativeLayout) rootView, fallSensititivityLayout,
          fallSensorOnOffLayout, high, image, locFreqLayoutSeek, low, onOffTitle, reccomended,
          seekbar, switchOnOff, titleFall);
    }
    // id still holds the last id assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
