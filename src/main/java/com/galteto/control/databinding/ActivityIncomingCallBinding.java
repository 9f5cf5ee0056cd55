package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

/**
 * Typed references to the views of activity_incoming_call. All fields are non-null once bind
 * returns.
 */
public final class ActivityIncomingCallBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton answer;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final AppCompatButton disconnect;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public static ActivityIncomingCallBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIncomingCallBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below, and with attachToParent
        // true a null parent throws a NullPointerException.
        final View view = inflater.inflate(R.layout.activity_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root must be a RelativeLayout. The six children are searched in declaration order, and
     * the first one absent throws a NullPointerException naming it.
     */
    @NonNull
    public static ActivityIncomingCallBinding bind(@NonNull final View view) {
        int id;
        // A single pass. break jumps to the error path with id still holding the failed lookup.
        do {
        id = R.id.answer;
        final AppCompatButton answer = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (answer == null) {
            break;
        }
        id = R.id.answerLayout;
        final LinearLayout answerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (answerLayout == null) {
            break;
        }
        id = R.id.disconnect;
        final AppCompatButton disconnect = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (disconnect == null) {
            break;
        }
        id = R.id.infoLayout;
        final LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) {
            break;
        }
        id = R.id.nameText;
        final TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            break;
        }
        id = R.id.profileImage;
        final ImageView profileImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (profileImage == null) {
            break;
        }
        // The root cast happens only after every child is found. A wrongly typed root therefore
        // throws ClassCastException here, not the missing-view error.
        return new ActivityIncomingCallBinding((RelativeLayout) view, answer, answerLayout,
            disconnect, infoLayout, nameText, profileImage);
    } while(false);
    final String name = view.getResources().getResourceName(id);
    final String message = "Missing required view with ID: ".concat(name);
    throw new NullPointerException(message);
}

private ActivityIncomingCallBinding(@NonNull final RelativeLayout rootView,
        @NonNull final AppCompatButton answer, @NonNull final LinearLayout answerLayout,
        @NonNull final AppCompatButton disconnect, @NonNull final LinearLayout infoLayout,
        @NonNull final TextView nameText, @NonNull final ImageView profileImage) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLayout = answerLayout;
    this.disconnect = disconnect;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.profileImage = profileImage;
}
}
