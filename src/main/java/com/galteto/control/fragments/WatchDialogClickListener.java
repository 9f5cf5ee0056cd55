/*
 * Passes a dialog button press, with the captured text, to FragmentMapWatch. Selector 0 calls
 * onTextDialogClick and any other value calls onTextDialogCancel, each also given the dialog and
 * the button index.
 */
package com.galteto.control.fragments;

import android.content.DialogInterface;

public final class WatchDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final FragmentMapWatch watch;
    /**
     * Fixed at construction, so the handler sees the text as it was when the listener was built.
     */
    public final String text;

    public WatchDialogClickListener(FragmentMapWatch watch, String text, int selector) {
        this.selector = selector;
        this.watch = watch;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0 -> {
                FragmentMapWatch fragmentMapWatch = watch;
                FragmentMapWatch.onTextDialogClick(fragmentMapWatch, text, dialog, which);
            }
            default -> {
                FragmentMapWatch fragmentMapWatch = watch;
                FragmentMapWatch.onTextDialogCancel(fragmentMapWatch, text, dialog, which);
            }
        }
    }
}
