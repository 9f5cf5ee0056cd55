/*
 * Forwards each global layout pass of a view tree to ChatFragment.onRootLayoutChanged, handing
 * over the RelativeLayout given at construction.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class ChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatFragment fragment;
    /**
     * Stored as a View, but the constructor accepts only a RelativeLayout, so the cast in
     * onGlobalLayout cannot fail.
     */
    public final View layout;

    public ChatLayoutListener(ChatFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        RelativeLayout layout = (RelativeLayout) this.layout;
        fragment.onRootLayoutChanged(layout);
    }
}
