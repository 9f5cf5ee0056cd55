package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPaymentChildsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gpPricingLayout;

  @NonNull
  public final LinearLayout gpPricingMainLayout;

  @NonNull
  public final LinearLayout paypalPricing;

  @NonNull
  public final LinearLayout paypalPricingMainLayout;

  @NonNull
  public final LinearLayout przelewyPricing;

  @NonNull
  public final LinearLayout przelewyPricingMainLayout;

  @NonNull
  public final LinearLayout dvdbPricing;

  @NonNull
  public final LinearLayout dvdbPricingMainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPaymentChildsBinding(@NonNull RelativeLayout rootView,
          @NonNull LinearLayout gpPricingLayout, @NonNull LinearLayout gpPricingMainLayout,
          @NonNull LinearLayout paypalPricing, @NonNull LinearLayout paypalPricingMainLayout,
          @NonNull LinearLayout przelewyPricing, @NonNull LinearLayout przelewyPricingMainLayout,
          @NonNull LinearLayout dvdbPricing, @NonNull LinearLayout dvdbPricingMainLayout,
          @NonNull TextView title, @NonNull LinearLayout backLayout,
          @NonNull TextView profileNameTextView, @NonNull ProgressBar progress,
          @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.gpPricingLayout = gpPricingLayout;
    this.gpPricingMainLayout = gpPricingMainLayout;
    this.paypalPricing = paypalPricing;
    this.paypalPricingMainLayout = paypalPricingMainLayout;
    this.przelewyPricing = przelewyPricing;
    this.przelewyPricingMainLayout = przelewyPricingMainLayout;
    this.dvdbPricing = dvdbPricing;
    this.dvdbPricingMainLayout = dvdbPricingMainLayout;
    this.title = title;
    this.backLayout = backLayout;
    this.profileNameTextView = profileNameTextView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentChildsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_childs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentChildsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gp_pricing_layout;
      LinearLayout gpPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpPricingLayout == null) {
        break missingId;
      }

      id = R.id.gp_pricing_main_layout;
      LinearLayout gpPricingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpPricingMainLayout == null) {
        break missingId;
      }

      id = R.id.paypal_pricing;
      LinearLayout paypalPricing = ViewBindings.findChildViewById(rootView, id);
      if (paypalPricing == null) {
        break missingId;
      }

      id = R.id.paypal_pricing_main_layout;
      LinearLayout paypalPricingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalPricingMainLayout == null) {
        break missingId;
      }

      id = R.id.przelewy_pricing;
      LinearLayout przelewyPricing = ViewBindings.findChildViewById(rootView, id);
      if (przelewyPricing == null) {
        break missingId;
      }

      id = R.id.przelewy_pricing_main_layout;
      LinearLayout przelewyPricingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (przelewyPricingMainLayout == null) {
        break missingId;
      }

      id = R.id.dvdb_pricing;
      LinearLayout dvdbPricing = ViewBindings.findChildViewById(rootView, id);
      if (dvdbPricing == null) {
        break missingId;
      }

      id = R.id.dvdb_pricing_main_layout;
      LinearLayout dvdbPricingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvdbPricingMainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentChildsBinding((RelativeLayout) rootView, gpPricingLayout,
          gpPricingMainLayout, paypalPricing, paypalPricingMainLayout, przelewyPricing,
          przelewyPricingMainLayout, dvdbPricing, dvdbPricingMainLayout, title, backLayout,
          profileNameTextView, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
