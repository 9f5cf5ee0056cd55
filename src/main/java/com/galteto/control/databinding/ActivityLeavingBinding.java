package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galteto.control.R;

/**
 * The activity_leaving layout exposes only its root, a FrameLayout. No children are bound.
 */
public final class ActivityLeavingBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static ActivityLeavingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeavingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.activity_leaving, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The only check is for a null root, which throws a NullPointerException with the message
     * "rootView". A root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityLeavingBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            final String message = "rootView";
            throw new NullPointerException(message);
        }
        return new ActivityLeavingBinding((FrameLayout) rootView);
    }

    private ActivityLeavingBinding(@NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }
}
