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

public final class FragmentMapAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playLocation;

  @NonNull
  public final TextView valAutoAnimation;

  @NonNull
  public final AppCompatSeekBar seekBarAnimation;

  private FragmentMapAutoBinding(@NonNull LinearLayout rootView, @NonNull ImageView playLocation,
      @NonNull TextView valAutoAnimation, @NonNull AppCompatSeekBar seekBarAnimation) {
    this.rootView = rootView;
    this.playLocation = playLocation;
    this.valAutoAnimation = valAutoAnimation;
    this.seekBarAnimation = seekBarAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_location;
      ImageView playLocation = ViewBindings.findChildViewById(rootView, id);
      if (playLocation == null) {
        break missingId;
      }

      id = R.id.val_auto_animation;
      TextView valAutoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (valAutoAnimation == null) {
        break missingId;
      }

      id = R.id.seek_bar_animation;
      AppCompatSeekBar seekBarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAnimation == null) {
        break missingId;
      }

      return new FragmentMapAutoBinding((LinearLayout) rootView, playLocation, valAutoAnimation,
          seekBarAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
