/*
 * Binds the permissions_layout views: a first-line text, an icon, a nested RelativeLayout and a
 * show-more text, under a RelativeLayout root. bind resolves the four children in order and
 * returns a binding only when all of them exist. Otherwise it throws an exception naming the first
 * missing one.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class PermissionsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView firstLine;

    @NonNull
    public final ImageView icon;

    /**
     * Found through a child lookup on the root, so it refers to a separate view from rootView even
     * though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView showMore;

    private PermissionsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstLine,
                                     @NonNull ImageView icon, @NonNull RelativeLayout main,
                                     @NonNull TextView showMore) {
        this.rootView = rootView;
        this.firstLine = firstLine;
        this.icon = icon;
        this.main = main;
        this.showMore = showMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionsLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root carries no container layout parameters until it is
        // added somewhere.
        return inflate(inflater, (ViewGroup)(null),
                false);
    }

    @NonNull
    public static PermissionsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates unattached; the optional addView afterwards keeps the returned binding
        // rooted at the inflated view.
        View view = inflater.inflate(R.layout.permissions_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PermissionsLayoutBinding bind(@NonNull View rootView) {
        // Order of checks: firstLine, icon, main, showMore. id always holds the one being checked,
        // so a failure names exactly that view.
        int id = R.id.firstLine;
        TextView firstLine = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstLine);
        if (firstLine != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon != null) {
                id = R.id.main;
                // Cast to RelativeLayout, so changing main's type in the layout causes a
                // ClassCastException here.
                RelativeLayout main = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.main);
                if (main != null) {
                    id = R.id.showMore;
                    TextView showMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.showMore);
                    if (showMore != null) {
                        // The root cast assumes the top view is a RelativeLayout.
                        return new PermissionsLayoutBinding((RelativeLayout) rootView, firstLine, icon, main, showMore);
                    }
                }
            }
        }
        // Only reached after a null lookup; the resource name makes the exception message identify
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
