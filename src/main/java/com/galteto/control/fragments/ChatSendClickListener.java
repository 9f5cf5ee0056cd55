/*
 * Passes a click on to ChatFragment with the clicked view: selector 0 calls sendBlocking and any
 * other value calls send.
 */
package com.galteto.control.fragments;

import android.view.View;

public final class ChatSendClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one listener object always triggers the same send path.
     */
    public final int selector;
    public final ChatFragment fragment;

    public ChatSendClickListener(ChatFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> fragment.sendBlocking(v);
            default -> fragment.send(v);
        }
    }
}
