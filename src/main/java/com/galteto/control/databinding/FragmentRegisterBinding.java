/*
 * Wraps the fragment_register layout in an object with direct, typed references to its root
 * RelativeLayout and twenty child views. These include sign-in buttons from Facebook's login SDK,
 * Google Play services and Material Components, two text input fields, a loading overlay and a
 * scroll container. The two inflate methods inflate the layout and then delegate to bind, which
 * also accepts a root inflated elsewhere. bind looks up each child by id in turn and throws on the
 * first one that is absent. A binding therefore exists only when all twenty views were found, and
 * each field holds a non-null reference.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All fields are final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was built from; a fresh inflation needs a fresh binding.
 */
public final class FragmentRegisterBinding {
    /**
     * Returned by getRoot; it is the view passed into bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the Facebook SDK's LoginButton, which is separate from registerScreenButtonFb, a
     * plain MaterialButton; bind requires both to be present.
     */
    @NonNull
    public final LoginButton btnFacebookSignUp;

    @NonNull
    public final LinearLayout orlayout;

    @NonNull
    public final TextView registerScreenAlreadyTv;

    @NonNull
    public final MaterialButton registerScreenButtonFb;

    /**
     * Typed as Google Play services' SignInButton, so the layout must declare that exact widget
     * class under this id.
     */
    @NonNull
    public final SignInButton registerScreenButtonGoogle;

    @NonNull
    public final MaterialButton registerScreenButtonQr;

    @NonNull
    public final MaterialButton registerScreenButtonSginin;

    @NonNull
    public final TextView registerScreenFooterTv;

    @NonNull
    public final TextView registerScreenForgotpassTv;

    @NonNull
    public final ImageView registerScreenGdprImage;

    /**
     * A RelativeLayout nested inside the tree, separate from rootView even though both have the
     * same type.
     */
    @NonNull
    public final RelativeLayout registerScreenLoadingLayout;

    @NonNull
    public final TextView registerScreenLoginTv;

    @NonNull
    public final ImageView registerScreenLogo;

    @NonNull
    public final TextView registerScreenMotto;

    /**
     * This and registerScreenUserInput are the two TextInputEditText fields; the other
     * text-bearing fields are plain TextViews.
     */
    @NonNull
    public final TextInputEditText registerScreenPassInput;

    @NonNull
    public final TextView registerScreenPassTv;

    @NonNull
    public final TextView registerScreenPolicyTv;

    @NonNull
    public final ScrollView registerScreenScrollview;

    @NonNull
    public final TextInputEditText registerScreenUserInput;

    @NonNull
    public final TextView registerScreenUserTv;

    /**
     * Private, so only bind constructs instances. Arguments are matched by position, and many of
     * them share the TextView or MaterialButton type. Swapping two of them in bind's call would
     * still compile but would wire the wrong view to a field.
     */
    private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
            @NonNull LoginButton btnFacebookSignUp, @NonNull LinearLayout orlayout,
            @NonNull TextView registerScreenAlreadyTv,
            @NonNull MaterialButton registerScreenButtonFb,
            @NonNull SignInButton registerScreenButtonGoogle,
            @NonNull MaterialButton registerScreenButtonQr,
            @NonNull MaterialButton registerScreenButtonSginin,
            @NonNull TextView registerScreenFooterTv, @NonNull TextView registerScreenForgotpassTv,
            @NonNull ImageView registerScreenGdprImage,
            @NonNull RelativeLayout registerScreenLoadingLayout,
            @NonNull TextView registerScreenLoginTv, @NonNull ImageView registerScreenLogo,
            @NonNull TextView registerScreenMotto,
            @NonNull TextInputEditText registerScreenPassInput,
            @NonNull TextView registerScreenPassTv, @NonNull TextView registerScreenPolicyTv,
            @NonNull ScrollView registerScreenScrollview,
            @NonNull TextInputEditText registerScreenUserInput,
            @NonNull TextView registerScreenUserTv) {
        this.rootView = rootView;
        this.btnFacebookSignUp = btnFacebookSignUp;
        this.orlayout = orlayout;
        this.registerScreenAlreadyTv = registerScreenAlreadyTv;
        this.registerScreenButtonFb = registerScreenButtonFb;
        this.registerScreenButtonGoogle = registerScreenButtonGoogle;
        this.registerScreenButtonQr = registerScreenButtonQr;
        this.registerScreenButtonSginin = registerScreenButtonSginin;
        this.registerScreenFooterTv = registerScreenFooterTv;
        this.registerScreenForgotpassTv = registerScreenForgotpassTv;
        this.registerScreenGdprImage = registerScreenGdprImage;
        this.registerScreenLoadingLayout = registerScreenLoadingLayout;
        this.registerScreenLoginTv = registerScreenLoginTv;
        this.registerScreenLogo = registerScreenLogo;
        this.registerScreenMotto = registerScreenMotto;
        this.registerScreenPassInput = registerScreenPassInput;
        this.registerScreenPassTv = registerScreenPassTv;
        this.registerScreenPolicyTv = registerScreenPolicyTv;
        this.registerScreenScrollview = registerScreenScrollview;
        this.registerScreenUserInput = registerScreenUserInput;
        this.registerScreenUserTv = registerScreenUserTv;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container, and the caller is
        // responsible for adding it to the view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, which keeps root as the layout's own top view
        // for bind. Parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup below that returns null breaks out of this labelled block. Control then
        // skips the return and reaches the throw after the block, with id left on the view that
        // failed.
        missingId: {
            // Ids are checked in alphabetical order, so the reported view is the alphabetically
            // first missing one. For example, if register_screen_logo and orlayout were both
            // absent, the lookup stops at orlayout and the message names that id.
            id = R.id.btn_facebook_sign_up;
            // A view that exists under this id but has a different class fails the cast with a
            // ClassCastException rather than producing the missing-view message.
            LoginButton btnFacebookSignUp = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.btn_facebook_sign_up);
            if (btnFacebookSignUp == null) {
                break missingId;
            }

            id = R.id.orlayout;
            LinearLayout orlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.orlayout);
            if (orlayout == null) {
                break missingId;
            }

            id = R.id.register_screen_already_tv;
            TextView registerScreenAlreadyTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_already_tv);
            if (registerScreenAlreadyTv == null) {
                break missingId;
            }

            id = R.id.register_screen_button_fb;
            MaterialButton registerScreenButtonFb = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.register_screen_button_fb);
            if (registerScreenButtonFb == null) {
                break missingId;
            }

            id = R.id.register_screen_button_google;
            SignInButton registerScreenButtonGoogle = (SignInButton) ViewBindings.findChildViewById(rootView, R.id.register_screen_button_google);
            if (registerScreenButtonGoogle == null) {
                break missingId;
            }

            id = R.id.register_screen_button_qr;
            MaterialButton registerScreenButtonQr = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.register_screen_button_qr);
            if (registerScreenButtonQr == null) {
                break missingId;
            }

            id = R.id.register_screen_button_sginin;
            MaterialButton registerScreenButtonSginin = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.register_screen_button_sginin);
            if (registerScreenButtonSginin == null) {
                break missingId;
            }

            id = R.id.register_screen_footer_tv;
            TextView registerScreenFooterTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_footer_tv);
            if (registerScreenFooterTv == null) {
                break missingId;
            }

            id = R.id.register_screen_forgotpass_tv;
            TextView registerScreenForgotpassTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_forgotpass_tv);
            if (registerScreenForgotpassTv == null) {
                break missingId;
            }

            id = R.id.register_screen_gdpr_image;
            ImageView registerScreenGdprImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_screen_gdpr_image);
            if (registerScreenGdprImage == null) {
                break missingId;
            }

            id = R.id.register_screen_loading_layout;
            // The lookup searches rootView's descendants, so this id must belong to a nested view;
            // the root RelativeLayout itself cannot satisfy it.
            RelativeLayout registerScreenLoadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.register_screen_loading_layout);
            if (registerScreenLoadingLayout == null) {
                break missingId;
            }

            id = R.id.register_screen_login_tv;
            TextView registerScreenLoginTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_login_tv);
            if (registerScreenLoginTv == null) {
                break missingId;
            }

            id = R.id.register_screen_logo;
            ImageView registerScreenLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_screen_logo);
            if (registerScreenLogo == null) {
                break missingId;
            }

            id = R.id.register_screen_motto;
            TextView registerScreenMotto = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_motto);
            if (registerScreenMotto == null) {
                break missingId;
            }

            id = R.id.register_screen_pass_input;
            TextInputEditText registerScreenPassInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.register_screen_pass_input);
            if (registerScreenPassInput == null) {
                break missingId;
            }

            id = R.id.register_screen_pass_tv;
            TextView registerScreenPassTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_pass_tv);
            if (registerScreenPassTv == null) {
                break missingId;
            }

            id = R.id.register_screen_policy_tv;
            TextView registerScreenPolicyTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_policy_tv);
            if (registerScreenPolicyTv == null) {
                break missingId;
            }

            id = R.id.register_screen_scrollview;
            ScrollView registerScreenScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.register_screen_scrollview);
            if (registerScreenScrollview == null) {
                break missingId;
            }

            id = R.id.register_screen_user_input;
            TextInputEditText registerScreenUserInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.register_screen_user_input);
            if (registerScreenUserInput == null) {
                break missingId;
            }

            id = R.id.register_screen_user_tv;
            TextView registerScreenUserTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.register_screen_user_tv);
            if (registerScreenUserTv == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The root must be a
            // RelativeLayout, or this cast throws a ClassCastException.
            return new FragmentRegisterBinding((RelativeLayout) rootView, btnFacebookSignUp, orlayout,
                    registerScreenAlreadyTv, registerScreenButtonFb, registerScreenButtonGoogle,
                    registerScreenButtonQr, registerScreenButtonSginin, registerScreenFooterTv,
                    registerScreenForgotpassTv, registerScreenGdprImage, registerScreenLoadingLayout,
                    registerScreenLoginTv, registerScreenLogo, registerScreenMotto,
                    registerScreenPassInput, registerScreenPassTv, registerScreenPolicyTv,
                    registerScreenScrollview, registerScreenUserInput, registerScreenUserTv);
        }
        // Turns the numeric id back into its resource name so the exception message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
