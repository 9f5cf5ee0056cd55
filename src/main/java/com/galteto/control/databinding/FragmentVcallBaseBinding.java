package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import org.webrtc.SurfaceViewRenderer;

public final class FragmentVcallBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final SurfaceViewRenderer surfaceView;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final LinearLayout contactsLayout;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SurfaceViewRenderer surfaceView2;

  @NonNull
  public final SwitchMaterial cameraSwitch;

  @NonNull
  public final ImageButton reject;

  private FragmentVcallBaseBinding(@NonNull RelativeLayout rootView,
          @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout callLayout,
          @NonNull SurfaceViewRenderer surfaceView, @NonNull TextView callTime,
          @NonNull LinearLayout contactsLayout, @NonNull ListView contactsList,
          @NonNull ProgressBar loading, @NonNull SurfaceViewRenderer surfaceView2,
          @NonNull SwitchMaterial cameraSwitch, @NonNull ImageButton reject) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.callLayout = callLayout;
    this.surfaceView = surfaceView;
    this.callTime = callTime;
    this.contactsLayout = contactsLayout;
    this.contactsList = contactsList;
    this.loading = loading;
    this.surfaceView2 = surfaceView2;
    this.cameraSwitch = cameraSwitch;
    this.reject = reject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVcallBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcallBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vcall_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcallBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.call_layout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceViewRenderer surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      ListView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_view2;
      SurfaceViewRenderer surfaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView2 == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      SwitchMaterial cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      return new FragmentVcallBaseBinding((RelativeLayout) rootView, buttonsLayout, callLayout,
          surfaceView, callTime, contactsLayout, contactsList, loading, surfaceView2, cameraSwitch,
          reject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
