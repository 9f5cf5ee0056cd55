/*
 * Wraps the fragment_register_device layout in an object with direct, typed references to its root
 * RelativeLayout and fourteen child views. These include a toolbar, a scroll container, two text
 * input fields, an image named qr, a finish button, a loading layout and a dialog block with its
 * title and text. The two inflate methods inflate the layout and pass its root to bind, which
 * callers may also use directly on an existing view. bind finds every child by id and throws on
 * the first absent one. Because of that, any returned binding has all fields non-null.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Fields are final and set once, so each binding belongs to exactly one inflated view tree.
 */
public final class FragmentRegisterDeviceBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final MaterialButton finish;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final LinearLayout optionalDialog;

    @NonNull
    public final TextView optionalDialogText;

    @NonNull
    public final TextView optionalDialogTitle;

    @NonNull
    public final TextView profileNameTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView qr;

    @NonNull
    public final TextView regDevText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputEditText watchId;

    @NonNull
    public final TextInputEditText watchName;

    /**
     * Private and positional: only bind calls it, and several parameters share a type, such as the
     * TextViews and the two TextInputEditTexts. Reordering arguments in that call would compile
     * but wire the wrong views to the fields.
     */
    private FragmentRegisterDeviceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowImage, @NonNull ScrollView content,
            @NonNull MaterialButton finish, @NonNull RelativeLayout loadingLayout,
            @NonNull LinearLayout optionalDialog, @NonNull TextView optionalDialogText,
            @NonNull TextView optionalDialogTitle, @NonNull TextView profileNameTextView,
            @NonNull ProgressBar progressBar, @NonNull ImageView qr,
            @NonNull TextView regDevText, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputEditText watchId, @NonNull TextInputEditText watchName) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.content = content;
        this.finish = finish;
        this.loadingLayout = loadingLayout;
        this.optionalDialog = optionalDialog;
        this.optionalDialogText = optionalDialogText;
        this.optionalDialogTitle = optionalDialogTitle;
        this.profileNameTextView = profileNameTextView;
        this.progressBar = progressBar;
        this.qr = qr;
        this.regDevText = regDevText;
        this.toolbar = toolbar;
        this.watchId = watchId;
        this.watchName = watchName;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container-derived layout params, and the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that root is the layout's own top view; parent only
        // contributes layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_register_device, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterDeviceBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // A null lookup breaks out of this block, so control skips the return and reaches the
        // throw with id naming the view that was not found.
        missingId: {
            // Lookups go in alphabetical id order, so if qr and watch_name were both missing, the
            // search stops at qr and only that id is reported.
            id = R.id.arrow_image;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_image);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.finish;
            MaterialButton finish = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.finish);
            if (finish == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.loading_layout);
            if (loadingLayout == null) {
                break missingId;
            }

            // The dialog container and its text and title views are all looked up as required; any
            // one of them missing makes bind throw.
            id = R.id.optional_dialog;
            LinearLayout optionalDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.optional_dialog);
            if (optionalDialog == null) {
                break missingId;
            }

            id = R.id.optional_dialog_text;
            TextView optionalDialogText = (TextView) ViewBindings.findChildViewById(rootView, R.id.optional_dialog_text);
            if (optionalDialogText == null) {
                break missingId;
            }

            id = R.id.optional_dialog_title;
            TextView optionalDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.optional_dialog_title);
            if (optionalDialogTitle == null) {
                break missingId;
            }

            id = R.id.profile_name_text_view;
            TextView profileNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_name_text_view);
            if (profileNameTextView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.qr;
            ImageView qr = (ImageView) ViewBindings.findChildViewById(rootView, R.id.qr);
            if (qr == null) {
                break missingId;
            }

            id = R.id.reg_dev_text;
            TextView regDevText = (TextView) ViewBindings.findChildViewById(rootView, R.id.reg_dev_text);
            if (regDevText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.watch_id;
            TextInputEditText watchId = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.watch_id);
            if (watchId == null) {
                break missingId;
            }

            id = R.id.watch_name;
            TextInputEditText watchName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.watch_name);
            if (watchName == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. A root that is not a RelativeLayout
            // fails this cast with a ClassCastException.
            return new FragmentRegisterDeviceBinding((RelativeLayout) rootView, arrowImage, content,
                    finish, loadingLayout, optionalDialog, optionalDialogText, optionalDialogTitle,
                    profileNameTextView, progressBar, qr, regDevText, toolbar, watchId, watchName);
        }
        // Converts the numeric id of the failed lookup into its resource name so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
