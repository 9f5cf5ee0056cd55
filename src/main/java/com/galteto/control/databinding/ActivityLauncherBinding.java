package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galteto.control.R;

/**
 * The activity_launcher layout exposes only its root, so binding needs no child lookups.
 */
public final class ActivityLauncherBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The only check is for a null root, which throws a NullPointerException with the message
     * "rootView". A root that is not a RelativeLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            final String message = "rootView";
            throw new NullPointerException(message);
        }
        return new ActivityLauncherBinding((RelativeLayout) rootView);
    }

    private ActivityLauncherBinding(@NonNull final RelativeLayout rootView) {
        this.rootView = rootView;
    }
}
