/*
 * Binds the phone QR layout to typed, final references to a title text, an ImageView and a toolbar
 * under a LinearLayout root. inflate builds the tree from R.layout.fragment_phone_qr and passes it
 * to bind, which either finds all three views or throws before any binding object exists.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPhoneQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView geofencesTitle;

  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPhoneQrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView geofencesTitle, @NonNull ImageView imageQr,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.geofencesTitle = geofencesTitle;
    this.imageQr = imageQr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used here only for the root's layout parameters. Attachment happens
    // on the next lines, only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_phone_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go title, image, then toolbar, and id is set before each one, so a break leaves id
    // on the first absent view; for example, a tree lacking both image_qr and toolbar reports
    // image_qr.
    missingId: {
      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.image_qr;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new FragmentPhoneQrBinding((LinearLayout) rootView, geofencesTitle, imageQr, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
