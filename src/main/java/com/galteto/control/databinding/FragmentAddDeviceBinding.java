package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout addCtmLayout;

  @NonNull
  public final LinearLayout addPcLayout;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout addBtLayout;

  @NonNull
  public final LinearLayout addInviteLayout;

  @NonNull
  public final LinearLayout addSlLayout;

  @NonNull
  public final LinearLayout addWatchLayout;

  @NonNull
  public final TextView ctmTitle;

  @NonNull
  public final TextView pcTitle;

  @NonNull
  public final LinearLayout qrCodeScanner;

  private FragmentAddDeviceBinding(@NonNull RelativeLayout rootView,
          @NonNull MaterialToolbar toolbar, @NonNull LinearLayout addCtmLayout,
          @NonNull LinearLayout addPcLayout, @NonNull RelativeLayout progressBarLayout,
          @NonNull LinearLayout addBtLayout, @NonNull LinearLayout addInviteLayout,
          @NonNull LinearLayout addSlLayout, @NonNull LinearLayout addWatchLayout,
          @NonNull TextView ctmTitle, @NonNull TextView pcTitle, @NonNull LinearLayout qrCodeScanner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addCtmLayout = addCtmLayout;
    this.addPcLayout = addPcLayout;
    this.progressBarLayout = progressBarLayout;
    this.addBtLayout = addBtLayout;
    this.addInviteLayout = addInviteLayout;
    this.addSlLayout = addSlLayout;
    this.addWatchLayout = addWatchLayout;
    this.ctmTitle = ctmTitle;
    this.pcTitle = pcTitle;
    this.qrCodeScanner = qrCodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.add_ctm_layout;
      LinearLayout addCtmLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCtmLayout == null) {
        break missingId;
      }

      id = R.id.add_pc_layout;
      LinearLayout addPcLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPcLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.add_bt_layout;
      LinearLayout addBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBtLayout == null) {
        break missingId;
      }

      id = R.id.add_invite_layout;
      LinearLayout addInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInviteLayout == null) {
        break missingId;
      }

      id = R.id.add_sl_layout;
      LinearLayout addSlLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSlLayout == null) {
        break missingId;
      }

      id = R.id.add_watch_layout;
      LinearLayout addWatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWatchLayout == null) {
        break missingId;
      }

      id = R.id.ctm_title;
      TextView ctmTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctmTitle == null) {
        break missingId;
      }

      id = R.id.pc_title;
      TextView pcTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcTitle == null) {
        break missingId;
      }

      id = R.id.qr_code_scanner;
      LinearLayout qrCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanner == null) {
        break missingId;
      }

      return new FragmentAddDeviceBinding((RelativeLayout) rootView, toolbar, addCtmLayout,
          addPcLayout, progressBarLayout, addBtLayout, addInviteLayout, addSlLayout, addWatchLayout,
          ctmTitle, pcTitle, qrCodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
