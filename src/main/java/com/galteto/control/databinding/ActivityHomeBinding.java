package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;

/**
 * Typed references to the views of the activity_home layout. Every public field is non-null,
 * because bind throws before construction if any required view is missing.
 */
public final class ActivityHomeBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountEmail;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CountryCodePicker countryCodePickerLanguage;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final MaterialToolbar drawerToolbar;

    @NonNull
    public final Button fingerprintButton;

    @NonNull
    public final RelativeLayout fingerprintButtonLayout;

    @NonNull
    public final TextView forgetPin;

    @NonNull
    public final TextView helloText;

    /**
     * This is the root view itself, not a child. It is the same object that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final NavigationView nvView;

    @NonNull
    public final Button pin0;

    @NonNull
    public final Button pin1;

    @NonNull
    public final Button pin2;

    @NonNull
    public final Button pin3;

    @NonNull
    public final Button pin4;

    @NonNull
    public final Button pin5;

    @NonNull
    public final Button pin6;

    @NonNull
    public final Button pin7;

    @NonNull
    public final Button pin8;

    @NonNull
    public final Button pin9;

    @NonNull
    public final ImageView pinDot1;

    @NonNull
    public final ImageView pinDot2;

    @NonNull
    public final ImageView pinDot3;

    @NonNull
    public final ImageView pinDot4;

    @NonNull
    public final LinearLayout pinDotsLayout;

    @NonNull
    public final Button pinPadClear;

    @NonNull
    public final RelativeLayout pinlockLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout progressBarLayout;

    @NonNull
    public final TextView sharedAccountFoot;

    @NonNull
    public final ImageView toolbarScanIco;

    /**
     * With no parent, the inflated root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // False is passed here so the parent supplies layout params only. The view is added below,
        // and only on request.
        final View view = inflater.inflate(R.layout.activity_home, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each required child in a fixed order. The first one missing stops the lookups and
     * throws an exception naming its resource entry. The view must be a RelativeLayout.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull final View view) {
        // Declared outside the loop so that after a break it still holds the ID that failed.
        int id;
        // This runs once. Any break skips construction and goes straight to the single error path
        // after the loop.
        do {
        id = R.id.account_email;
        // A view with this ID but of another type throws ClassCastException here instead of the
        // missing-view message.
        final TextView accountEmail = (TextView) ViewBindings.findChildViewById(view, id);
        if (accountEmail == null) {
            break;
        }
        id = R.id.app_version;
        final TextView appVersion = (TextView) ViewBindings.findChildViewById(view, id);
        if (appVersion == null) {
            break;
        }
        id = R.id.container;
        final FrameLayout container1 = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (container1 == null) {
            break;
        }
        id = R.id.countryCode_picker_language;
        final CountryCodePicker countryCodePickerLanguage = (CountryCodePicker) ViewBindings.findChildViewById(view, id);
        if (countryCodePickerLanguage == null) {
            break;
        }
        id = R.id.drawer_layout;
        final DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, id);
        if (drawerLayout == null) {
            break;
        }
        id = R.id.drawer_toolbar;
        final MaterialToolbar drawerToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (drawerToolbar == null) {
            break;
        }
        id = R.id.fingerprintButton;
        final Button fingerprintButton = (Button) ViewBindings.findChildViewById(view, id);
        if (fingerprintButton == null) {
            break;
        }
        id = R.id.fingerprintButtonLayout;
        final RelativeLayout fingerprintButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (fingerprintButtonLayout == null) {
            break;
        }
        id = R.id.forgetPin;
        final TextView forgetPin = (TextView) ViewBindings.findChildViewById(view, id);
        if (forgetPin == null) {
            break;
        }
        id = R.id.helloText;
        final TextView helloText = (TextView) ViewBindings.findChildViewById(view, id);
        if (helloText == null) {
            break;
        }
        // The root is cast rather than searched, because findChildViewById looks only among
        // descendants. A root that is not a RelativeLayout fails here, after the first ten lookups
        // have already succeeded.
        final RelativeLayout mainLayout = (RelativeLayout) view;
        id = R.id.nvView;
        final NavigationView nvView = (NavigationView) ViewBindings.findChildViewById(view, id);
        if (nvView == null) {
            break;
        }
        id = R.id.pin0;
        final Button pin0 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin0 == null) {
            break;
        }
        id = R.id.pin1;
        final Button pin1 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin1 == null) {
            break;
        }
        id = R.id.pin2;
        final Button pin2 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin2 == null) {
            break;
        }
        id = R.id.pin3;
        final Button pin3 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin3 == null) {
            break;
        }
        id = R.id.pin4;
        final Button pin4 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin4 == null) {
            break;
        }
        id = R.id.pin5;
        final Button pin5 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin5 == null) {
            break;
        }
        id = R.id.pin6;
        final Button pin6 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin6 == null) {
            break;
        }
        id = R.id.pin7;
        final Button pin7 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin7 == null) {
            break;
        }
        id = R.id.pin8;
        final Button pin8 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin8 == null) {
            break;
        }
        id = R.id.pin9;
        final Button pin9 = (Button) ViewBindings.findChildViewById(view, id);
        if (pin9 == null) {
            break;
        }
        id = R.id.pinDot1;
        final ImageView pinDot1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (pinDot1 == null) {
            break;
        }
        id = R.id.pinDot2;
        final ImageView pinDot2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (pinDot2 == null) {
            break;
        }
        id = R.id.pinDot3;
        final ImageView pinDot3 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (pinDot3 == null) {
            break;
        }
        id = R.id.pinDot4;
        final ImageView pinDot4 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (pinDot4 == null) {
            break;
        }
        id = R.id.pinDotsLayout;
        final LinearLayout pinDotsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (pinDotsLayout == null) {
            break;
        }
        id = R.id.pinPadClear;
        final Button pinPadClear = (Button) ViewBindings.findChildViewById(view, id);
        if (pinPadClear == null) {
            break;
        }
        id = R.id.pinlockLayout;
        final RelativeLayout pinlockLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (pinlockLayout == null) {
            break;
        }
        id = R.id.progress_bar;
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            break;
        }
        id = R.id.progress_bar_layout;
        final RelativeLayout progressBarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (progressBarLayout == null) {
            break;
        }
        id = R.id.shared_account_foot;
        final TextView sharedAccountFoot = (TextView) ViewBindings.findChildViewById(view, id);
        if (sharedAccountFoot == null) {
            break;
        }
        id = R.id.toolbar_scan_ico;
        final ImageView toolbarScanIco = (ImageView) ViewBindings.findChildViewById(view, id);
        if (toolbarScanIco == null) {
            break;
        }
        // Reached only when all lookups found their views. rootView and mainLayout receive the
        // same object.
        return new ActivityHomeBinding((RelativeLayout) view, accountEmail, appVersion,
            container1, countryCodePickerLanguage, drawerLayout, drawerToolbar,
            fingerprintButton, fingerprintButtonLayout, forgetPin, helloText,
            mainLayout, nvView, pin0, pin1,
            pin2, pin3, pin4, pin5,
            pin6, pin7, pin8, pin9,
            pinDot1, pinDot2, pinDot3, pinDot4,
            pinDotsLayout, pinPadClear, pinlockLayout, progressBar,
            progressBarLayout, sharedAccountFoot, toolbarScanIco);
    } while(false);
    // Reached only through a break. The name comes from the ID of the first view that was not
    // found, for example "com.galteto.control:id/pin7".
    final String name = view.getResources().getResourceName(id);
    final String message = "Missing required view with ID: ".concat(name);
    throw new NullPointerException(message);
}

/**
 * The constructor is private, so instances come only from bind, which has already checked every
 * argument for null.
 */
private ActivityHomeBinding(@NonNull final RelativeLayout rootView,
        @NonNull final TextView accountEmail, @NonNull final TextView appVersion,
        @NonNull final FrameLayout container,
        @NonNull final CountryCodePicker countryCodePickerLanguage,
        @NonNull final DrawerLayout drawerLayout, @NonNull final MaterialToolbar drawerToolbar,
        @NonNull final Button fingerprintButton,
        @NonNull final RelativeLayout fingerprintButtonLayout,
        @NonNull final TextView forgetPin, @NonNull final TextView helloText,
        @NonNull final RelativeLayout mainLayout, @NonNull final NavigationView nvView,
        @NonNull final Button pin0, @NonNull final Button pin1,
        @NonNull final Button pin2, @NonNull final Button pin3,
        @NonNull final Button pin4, @NonNull final Button pin5,
        @NonNull final Button pin6, @NonNull final Button pin7,
        @NonNull final Button pin8, @NonNull final Button pin9,
        @NonNull final ImageView pinDot1, @NonNull final ImageView pinDot2,
        @NonNull final ImageView pinDot3, @NonNull final ImageView pinDot4,
        @NonNull final LinearLayout pinDotsLayout, @NonNull final Button pinPadClear,
        @NonNull final RelativeLayout pinlockLayout, @NonNull final ProgressBar progressBar,
        @NonNull final RelativeLayout progressBarLayout,
        @NonNull final TextView sharedAccountFoot, @NonNull final ImageView toolbarScanIco) {
    this.rootView = rootView;
    this.accountEmail = accountEmail;
    this.appVersion = appVersion;
    this.container = container;
    this.countryCodePickerLanguage = countryCodePickerLanguage;
    this.drawerLayout = drawerLayout;
    this.drawerToolbar = drawerToolbar;
    this.fingerprintButton = fingerprintButton;
    this.fingerprintButtonLayout = fingerprintButtonLayout;
    this.forgetPin = forgetPin;
    this.helloText = helloText;
    this.mainLayout = mainLayout;
    this.nvView = nvView;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDotsLayout = pinDotsLayout;
    this.pinPadClear = pinPadClear;
    this.pinlockLayout = pinlockLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.sharedAccountFoot = sharedAccountFoot;
    this.toolbarScanIco = toolbarScanIco;
}
}
