/*
 * Hands RxJava 1 results for the phone usage limit screen to static fragment methods, giving them
 * the stored fragment as their first argument.
 */
package com.galteto.control.fragments.profile.parental;

import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

/**
 * Callback for [PhoneUsageLimitFragment]
 * 
 * @see PhoneUsageLimitFragment
 */
public final class PhoneUsageLimitCallback implements Action1 {

    public final int index;
    public final PhoneUsageLimitFragment fragment;

    /**
     * Instantiates a new PhoneUsageLimitCallback.
     *
     * @param fragment
     *            owner fragment.
     * @param idx
     *            callback identifier.
     */
    public PhoneUsageLimitCallback(final PhoneUsageLimitFragment fragment, final int idx) {
        index = idx;
        this.fragment = fragment;
    }

    @Override
    public final void call(final Object obj) {
        // Index 0 expects a StatusResponse for the configuration status; any other index expects a
        // ConfigurationElementsResponse, so the two kinds of callback must be subscribed to
        // streams of those types.
        switch (index) {
            case 0:
                PhoneUsageLimitFragment.onConfigurationStatusResponse(fragment, (StatusResponse) obj);
                break;
            default:
                PhoneUsageLimitFragment.onConfigurationElementsLoaded(fragment, (ConfigurationElementsResponse) obj);
        }
    }
}
