/*
 * Binds the views of the fragment_shop layout, whose root is a LinearLayout, to typed final
 * fields, among them a WebView and a ListView. inflate builds the tree and hands its root to bind.
 * bind looks up seven child views in a fixed order and builds an instance only when every one is
 * found.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView offer;

  @NonNull
  public final ImageView offerPromoBanner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textShop;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this private constructor, so each field is non-null on any instance.
   */
  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ListView list, @NonNull TextView offer, @NonNull ImageView offerPromoBanner,
      @NonNull ProgressBar progress, @NonNull TextView textShop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.list = list;
    this.offer = offer;
    this.offerPromoBanner = offerPromoBanner;
    this.progress = progress;
    this.textShop = textShop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is deferred to the next step: parent supplies layout params only, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run back_button, list, offer and onward, so when several ids are absent only the
    // earliest one appears in the exception; with back_button and webView both missing,
    // back_button is named.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = (TextView) ViewBindings.findChildViewById(rootView, R.id.offer);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_promo_banner;
      ImageView offerPromoBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.offer_promo_banner);
      if (offerPromoBanner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textShop;
      TextView textShop = (TextView) ViewBindings.findChildViewById(rootView, R.id.textShop);
      if (textShop == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only located here, not configured; a view with this id that is not a
      // WebView fails the cast with ClassCastException.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast of rootView runs after all seven lookups, so a root that is not a LinearLayout
      // throws ClassCastException only once every child was found.
      return new FragmentShopBinding((LinearLayout) rootView, backButton, list, offer,
          offerPromoBanner, progress, textShop, webView);
    }
    // Resolves the numeric id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
