/*
 * Error callback for one route item. It captures the list and the item's position so
 * RoutesFragment receives them with the Throwable when the request fails.
 */
package com.galteto.control.fragments.profile;

import java.util.List;

import rx.functions.Action1;

public final class RoutesErrorCallback implements Action1 {
    public final int index;
    public final RoutesFragment fragment;
    public final List list;
    public final int position;

    public RoutesErrorCallback(RoutesFragment fragment, List list, int position, int index) {
        this.index = index;
        this.fragment = fragment;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void call(Object value) {
        // Both branches expect a Throwable: index 0 goes to onRouteItemError, and any other index
        // to onRouteItemUpdateError.
        switch (this.index) {
            case 0:
                RoutesFragment.onRouteItemError(this.fragment, this.list, this.position, (Throwable) value);
                break;
            default:
                RoutesFragment.onRouteItemUpdateError(this.fragment, this.list, this.position, (Throwable) value);
                break;
        }
    }
}
