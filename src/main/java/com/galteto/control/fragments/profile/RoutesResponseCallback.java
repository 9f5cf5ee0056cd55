/*
 * Delivers a RoutesResponse to one of two RoutesFragment instance methods, together with a boolean
 * captured when the callback was built.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.network.RoutesResponse;

import rx.functions.Action1;

public final class RoutesResponseCallback implements Action1 {
    public final int index;
    public final RoutesFragment fragment;
    public final boolean flag;

    public RoutesResponseCallback(RoutesFragment fragment, boolean flag, int index) {
        this.index = index;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void call(Object value) {
        // Index 0 handles a load and any other index a visibility update; both receive the flag
        // first and the response second.
        switch (this.index) {
            case 0:
                this.fragment.handleRoutesLoaded(this.flag, (RoutesResponse) value);
                break;
            default:
                this.fragment.handleVisibilityUpdated(this.flag, (RoutesResponse) value);
                break;
        }
    }
}
