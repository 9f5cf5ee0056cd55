package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBuySubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyAdditionalLicense;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final TextView endOfLicense;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView redirect;

  @NonNull
  public final TextView simInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView subscriptionOptionContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView subFooterTv;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView subInfo1;

  private ActivityBuySubscriptionBinding(@NonNull RelativeLayout rootView,
          @NonNull TextView buyAdditionalLicense, @NonNull Button checkoutButton,
          @NonNull Button codeButton, @NonNull TextView endOfLicense,
          @NonNull ProgressBar progressBar, @NonNull TextView redirect, @NonNull TextView simInfo,
          @NonNull ScrollView scrollView, @NonNull RecyclerView subscriptionOptionContainer,
          @NonNull MaterialToolbar toolbar, @NonNull Button skipButton,
          @NonNull TextView subFooterTv, @NonNull TextView subInfo, @NonNull TextView subInfo1) {
    this.rootView = rootView;
    this.buyAdditionalLicense = buyAdditionalLicense;
    this.checkoutButton = checkoutButton;
    this.codeButton = codeButton;
    this.endOfLicense = endOfLicense;
    this.progressBar = progressBar;
    this.redirect = redirect;
    this.simInfo = simInfo;
    this.scrollView = scrollView;
    this.subscriptionOptionContainer = subscriptionOptionContainer;
    this.toolbar = toolbar;
    this.skipButton = skipButton;
    this.subFooterTv = subFooterTv;
    this.subInfo = subInfo;
    this.subInfo1 = subInfo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_additional_license;
      TextView buyAdditionalLicense = ViewBindings.findChildViewById(rootView, id);
      if (buyAdditionalLicense == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.code_button;
      Button codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.end_of_license;
      TextView endOfLicense = ViewBindings.findChildViewById(rootView, id);
      if (endOfLicense == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redirect;
      TextView redirect = ViewBindings.findChildViewById(rootView, id);
      if (redirect == null) {
        break missingId;
      }

      id = R.id.sim_info;
      TextView simInfo = ViewBindings.findChildViewById(rootView, id);
      if (simInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscription_option_container;
      RecyclerView subscriptionOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sub_footer_tv;
      TextView subFooterTv = ViewBindings.findChildViewById(rootView, id);
      if (subFooterTv == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.sub_info1;
      TextView subInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (subInfo1 == null) {
        break missingId;
      }

      return new ActivityBuySubscriptionBinding((RelativeLayout) rootView, buyAdditionalLicense,
          checkoutButton, codeButton, endOfLicense, progressBar, redirect, simInfo, scrollView,
          subscriptionOptionContainer, toolbar, skipButton, subFooterTv, subInfo, subInfo1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
