package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogSetupHolterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekbarInterval;

  @NonNull
  public final AppCompatSeekBar seekbarTime;

  @NonNull
  public final TextView titleValidTo;

  @NonNull
  public final SwitchMaterial switchPermanent;

  @NonNull
  public final TextView titleInterval;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoDialogTitle;

  private DialogSetupHolterBinding(@NonNull LinearLayout rootView,
          @NonNull AppCompatSeekBar seekbarInterval, @NonNull AppCompatSeekBar seekbarTime,
          @NonNull TextView titleValidTo, @NonNull SwitchMaterial switchPermanent,
          @NonNull TextView titleInterval, @NonNull ImageView image,
          @NonNull TextView infoDialogTitle) {
    this.rootView = rootView;
    this.seekbarInterval = seekbarInterval;
    this.seekbarTime = seekbarTime;
    this.titleValidTo = titleValidTo;
    this.switchPermanent = switchPermanent;
    this.titleInterval = titleInterval;
    this.image = image;
    this.infoDialogTitle = infoDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupHolterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupHolterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setup_holter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupHolterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seekbar_interval;
      AppCompatSeekBar seekbarInterval = ViewBindings.findChildViewById(rootView, id);
      if (seekbarInterval == null) {
        break missingId;
      }

      id = R.id.seekbar_time;
      AppCompatSeekBar seekbarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTime == null) {
        break missingId;
      }

      id = R.id.title_valid_to;
      TextView titleValidTo = ViewBindings.findChildViewById(rootView, id);
      if (titleValidTo == null) {
        break missingId;
      }

      id = R.id.switch_permanent;
      SwitchMaterial switchPermanent = ViewBindings.findChildViewById(rootView, id);
      if (switchPermanent == null) {
        break missingId;
      }

      id = R.id.title_interval;
      TextView titleInterval = ViewBindings.findChildViewById(rootView, id);
      if (titleInterval == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      return new DialogSetupHolterBinding((LinearLayout) rootView, seekbarInterval, seekbarTime,
          titleValidTo, switchPermanent, titleInterval, image, infoDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
