/*
 * Passes RxJava 1 results for the application time screen to its owning fragment: index 0 hands a
 * successful AppsResponse to the fragment, and any other index passes the value on as an error.
 */
package com.galteto.control.fragments.profile.parental;

import com.galteto.control.responses.AppsResponse;

import rx.functions.Action1;

/**
 * Callback for [ParentalApplicationTimeFragment]
 * 
 * @see ParentalApplicationTimeFragment
 */
public final class ParentalApplicationTimeCallback implements Action1 {

    /**
     * Fixed at construction; any value other than 0 selects the error path, so obj must then be a
     * Throwable.
     */
    public final int index;
    public final ParentalApplicationTimeFragment fragment;

    /**
     * Instantiates a new ParentalApplicationTimeCallback.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            callback identifier.
     */
    public ParentalApplicationTimeCallback(final ParentalApplicationTimeFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void call(final Object obj) {
        switch (index) {
            case 0:
                fragment.onUpdateAppsResponse((AppsResponse) obj);
                break;
            default:
                fragment.onUpdateAppError((Throwable) obj);
        }
    }
}
