/*
 * Binds the views of the fragment_watch_listen layout to typed fields so callers reach them
 * without their own id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds three children by id in a fixed order and either returns a binding or throws
 * naming the first absent id. getRoot hands back the root for the caller to display.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWatchListenBinding {
    private final RelativeLayout rootView;
    public final TextView geofencesTitle;
    public final ProgressBar loadingProgressBar;
    public final MaterialToolbar toolbar;

    private FragmentWatchListenBinding(RelativeLayout relativeLayout, TextView textView, ProgressBar progressBar, MaterialToolbar materialToolbar) {
        this.rootView = relativeLayout;
        this.geofencesTitle = textView;
        this.loadingProgressBar = progressBar;
        this.toolbar = materialToolbar;
    }

    /**
     * Each lookup runs only if the previous one found its view, so the error names the first id
     * that failed. With no title view, the message reports geofences_title even if the other two
     * are also gone. A root that is not a RelativeLayout fails at the cast with a
     * ClassCastException rather than with this message.
     */
    public static FragmentWatchListenBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.geofences_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.geofences_title);
        if (textView != null) {
            missingId = R.id.loading_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_progress_bar);
            if (progressBar != null) {
                missingId = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (materialToolbar != null) {
                    return new FragmentWatchListenBinding((RelativeLayout) view, textView, progressBar, materialToolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentWatchListenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentWatchListenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the view;
        // attaching happens below. If attachToParent is true while the parent is null, addView
        // throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_watch_listen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
