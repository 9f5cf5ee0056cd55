/*
 * Delivers RxJava 1 results for the application list screen to its fragment, choosing success or
 * error handling by a fixed index.
 */
package com.galteto.control.fragments.profile.parental;

import com.galteto.control.responses.AppsResponse;

import rx.functions.Action1;

/**
 * Callback for [ParentalApplicationsListFragment]
 * 
 * @see ParentalApplicationsListFragment
 */
public final class ParentalApplicationsListCallback implements Action1 {

    public final int index;
    public final ParentalApplicationsListFragment fragment;

    /**
     * Instantiates a new ParentalApplicationsListCallback.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            callback identifier.
     */
    public ParentalApplicationsListCallback(final ParentalApplicationsListFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void call(final Object obj) {
        // Index 0 means the value is an AppsResponse for the success handler; any other index
        // treats the value as a Throwable for the error handler, so each instance must be
        // subscribed to the matching stream.
        switch (index) {
            case 0:
                fragment.onUpdateAppsSuccess((AppsResponse) obj);
                break;
            default:
                fragment.onUpdateAppError((Throwable) obj);
        }
    }
}
