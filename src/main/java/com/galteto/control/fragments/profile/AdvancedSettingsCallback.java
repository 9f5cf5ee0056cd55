/*
 * Routes Rx Action1 results for AdvancedSettingsFragment to its static handlers. The index fixed
 * at construction picks the handler. Separate instances built with different indices let this one
 * class serve both the success stream and the error stream.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.responses.SetSimConfigResponse;
import com.galteto.control.responses.SimConfigResponse;

import rx.functions.Action1;

public final class AdvancedSettingsCallback implements Action1 {
    public final int index;
    public final AdvancedSettingsFragment fragment;

    public AdvancedSettingsCallback(AdvancedSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // Index 0 expects a SimConfigResponse, index 1 a Throwable, and any other index a
        // SetSimConfigResponse. A value of another type throws ClassCastException.
        switch (this.index) {
            case 0:
                AdvancedSettingsFragment.onSimConfigLoaded(this.fragment, (SimConfigResponse) value);
                break;
            case 1:
                AdvancedSettingsFragment.handleSetupLicenseError(this.fragment, (Throwable) value);
                break;
            default:
                AdvancedSettingsFragment.handleSimConfigSet(this.fragment, (SetSimConfigResponse) value);
                break;
        }
    }
}
