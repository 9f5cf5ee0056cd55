package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class PushLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allegroLogo;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final LinearLayout imagesOnly;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView pushTextValue0;

  @NonNull
  public final LinearLayout texts;

  private PushLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allegroLogo,
          @NonNull ImageView imageContent, @NonNull LinearLayout imagesOnly,
          @NonNull LinearLayout main, @NonNull ImageView pushIcon, @NonNull TextView pushTextValue0,
          @NonNull LinearLayout texts) {
    this.rootView = rootView;
    this.allegroLogo = allegroLogo;
    this.imageContent = imageContent;
    this.imagesOnly = imagesOnly;
    this.main = main;
    this.pushIcon = pushIcon;
    this.pushTextValue0 = pushTextValue0;
    this.texts = texts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allegro_logo;
      ImageView allegroLogo = ViewBindings.findChildViewById(rootView, id);
      if (allegroLogo == null) {
        break missingId;
      }

      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.images_only;
      LinearLayout imagesOnly = ViewBindings.findChildViewById(rootView, id);
      if (imagesOnly == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pushIcon;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.pushTextValue0;
      TextView pushTextValue0 = ViewBindings.findChildViewById(rootView, id);
      if (pushTextValue0 == null) {
        break missingId;
      }

      id = R.id.texts;
      LinearLayout texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      return new PushLayoutBinding((RelativeLayout) rootView, allegroLogo, imageContent, imagesOnly,
          main, pushIcon, pushTextValue0, texts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
