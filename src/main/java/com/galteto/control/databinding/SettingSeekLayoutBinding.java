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

public final class SettingSeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoLocOffDisclaimer;

  @NonNull
  public final TextView danger;

  @NonNull
  public final TextView high;

  @NonNull
  public final LinearLayout locFreqLayoutSeek;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final AppCompatSeekBar transferSwitch;

  private SettingSeekLayoutBinding(@NonNull LinearLayout rootView,
          @NonNull TextView autoLocOffDisclaimer, @NonNull TextView danger, @NonNull TextView high,
          @NonNull LinearLayout locFreqLayoutSeek, @NonNull TextView low,
          @NonNull TextView recommended, @NonNull AppCompatSeekBar transferSwitch) {
    this.rootView = rootView;
    this.autoLocOffDisclaimer = autoLocOffDisclaimer;
    this.danger = danger;
    this.high = high;
    this.locFreqLayoutSeek = locFreqLayoutSeek;
    this.low = low;
    this.recommended = recommended;
    this.transferSwitch = transferSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_seek_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_loc_off_disclaimer;
      TextView autoLocOffDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (autoLocOffDisclaimer == null) {
        break missingId;
      }

      id = R.id.danger;
      TextView danger = ViewBindings.findChildViewById(rootView, id);
      if (danger == null) {
        break missingId;
      }

      id = R.id.high;
      TextView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.loc_freq_layout_seek;
      LinearLayout locFreqLayoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (locFreqLayoutSeek == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.recommended;
      TextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.transfer_switch;
      AppCompatSeekBar transferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (transferSwitch == null) {
        break missingId;
      }

      return new SettingSeekLayoutBinding((LinearLayout) rootView, autoLocOffDisclaimer, danger,
          high, locFreqLayoutSeek, low, recommended, transferSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
