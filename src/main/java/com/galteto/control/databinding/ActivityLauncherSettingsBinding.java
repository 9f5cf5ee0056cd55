package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed references to the views of activity_launcher_settings. All fields are non-null once bind
 * returns.
 */
public final class ActivityLauncherSettingsBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout editProgress;

    @NonNull
    public final ImageButton finish;

    @NonNull
    public final RecyclerView gridRecyclerview;

    @NonNull
    public final TextView profileNameTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView span2;

    @NonNull
    public final ImageView span3;

    @NonNull
    public final ImageView span4;

    @NonNull
    public final LinearLayoutCompat spanSelect;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public static ActivityLauncherSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherSettingsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params only. It is added below only when attachToParent is
        // true, and then it must not be null.
        final View view = inflater.inflate(R.layout.activity_launcher_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Children are looked up in declaration order. The first one missing ends the lookups and
     * throws a NullPointerException naming its resource entry. The root must be a RelativeLayout.
     */
    @NonNull
    public static ActivityLauncherSettingsBinding bind(@NonNull final View view) {
        int id;
        // A single pass. Each break skips construction, and id identifies the view that was not
        // found.
        do {
        id = R.id.edit_progress;
        final RelativeLayout editProgress = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (editProgress == null) {
            break;
        }
        id = R.id.finish;
        final ImageButton finish = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (finish == null) {
            break;
        }
        id = R.id.grid_recyclerview;
        final RecyclerView gridRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (gridRecyclerview == null) {
            break;
        }
        id = R.id.profile_name_text_view;
        final TextView profileNameTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (profileNameTextView == null) {
            break;
        }
        // activity_home also uses R.id.progress_bar. Lookups search only this view's descendants,
        // so a shared ID resolves within whichever layout is being bound.
        id = R.id.progress_bar;
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            break;
        }
        id = R.id.span2;
        final ImageView span2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (span2 == null) {
            break;
        }
        id = R.id.span3;
        final ImageView span3 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (span3 == null) {
            break;
        }
        id = R.id.span4;
        final ImageView span4 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (span4 == null) {
            break;
        }
        id = R.id.spanSelect;
        final LinearLayoutCompat spanSelect = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (spanSelect == null) {
            break;
        }
        id = R.id.toolbar;
        final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            break;
        }
        // The root cast happens only after all ten children are found. A root of another type
        // throws ClassCastException here.
        return new ActivityLauncherSettingsBinding((RelativeLayout) view, editProgress, finish,
            gridRecyclerview, profileNameTextView, progressBar, span2, span3, span4, spanSelect,
            toolbar);
    } while(false);
    // Only a break leads here. The exception message ends with the full resource name of the first
    // missing view.
    final String name = view.getResources().getResourceName(id);
    final String message = "Missing required view with ID: ".concat(name);
    throw new NullPointerException(message);
}

private ActivityLauncherSettingsBinding(@NonNull final RelativeLayout rootView,
        @NonNull final RelativeLayout editProgress, @NonNull final ImageButton finish,
        @NonNull final RecyclerView gridRecyclerview,
        @NonNull final TextView profileNameTextView, @NonNull final ProgressBar progressBar,
        @NonNull final ImageView span2, @NonNull final ImageView span3,
        @NonNull final ImageView span4, @NonNull final LinearLayoutCompat spanSelect,
        @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editProgress = editProgress;
    this.finish = finish;
    this.gridRecyclerview = gridRecyclerview;
    this.profileNameTextView = profileNameTextView;
    this.progressBar = progressBar;
    this.span2 = span2;
    this.span3 = span3;
    this.span4 = span4;
    this.spanSelect = spanSelect;
    this.toolbar = toolbar;
}
}
