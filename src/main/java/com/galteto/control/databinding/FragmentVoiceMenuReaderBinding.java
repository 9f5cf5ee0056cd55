/*
 * Wraps the fragment_voice_menu_reader layout so callers reach its title text and on/off switch as
 * typed fields rather than by ID lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind only reaches the private constructor once every required child is found, so a
 * constructed instance never holds a null view.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentVoiceMenuReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView onOffTitle;

  @NonNull
  public final SwitchMaterial switchOnOff;

  private FragmentVoiceMenuReaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView onOffTitle,
      @NonNull SwitchMaterial switchOnOff) {
    this.rootView = rootView;
    this.onOffTitle = onOffTitle;
    this.switchOnOff = switchOnOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceMenuReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceMenuReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can resolve layout parameters. Attaching happens
    // on the next lines, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_menu_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceMenuReaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.on_off_title;
      TextView onOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (onOffTitle == null) {
        break missingId;
      }

      id = R.id.switch_on_off;
      SwitchMaterial switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      // Because of this cast, a root that is not a RelativeLayout throws ClassCastException even
      // when both children exist.
      return new FragmentVoiceMenuReaderBinding((RelativeLayout) rootView, onOffTitle, switchOnOff);
    }
    // Only a break reaches here, so id holds the first ID not found. With both children absent it
    // is on_off_title, since the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
