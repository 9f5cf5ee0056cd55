package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentGaltetoStarterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText deviceSim;

  @NonNull
  public final TextInputEditText deviceName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Button shopButton;

  @NonNull
  public final Button shopButtonStarter;

  private FragmentGaltetoStarterBinding(@NonNull RelativeLayout rootView,
          @NonNull TextInputEditText deviceSim, @NonNull TextInputEditText deviceName,
          @NonNull ProgressBar progressBar, @NonNull Button backButton, @NonNull ImageView finish,
          @NonNull Button finishButton, @NonNull Button shopButton,
          @NonNull Button shopButtonStarter) {
    this.rootView = rootView;
    this.deviceSim = deviceSim;
    this.deviceName = deviceName;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.finish = finish;
    this.finishButton = finishButton;
    this.shopButton = shopButton;
    this.shopButtonStarter = shopButtonStarter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaltetoStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaltetoStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_galteto_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaltetoStarterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_sim;
      TextInputEditText deviceSim = ViewBindings.findChildViewById(rootView, id);
      if (deviceSim == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextInputEditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.shop_button;
      Button shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.shop_button_starter;
      Button shopButtonStarter = ViewBindings.findChildViewById(rootView, id);
      if (shopButtonStarter == null) {
        break missingId;
      }

      return new FragmentGaltetoStarterBinding((RelativeLayout) rootView, deviceSim, deviceName,
          progressBar, backButton, finish, finishButton, shopButton, shopButtonStarter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
