package com.galteto.control;

import com.galteto.control.fragments.profile.AdvancedSettingsFragment;
import com.galteto.control.models.SimConfig;
import com.galteto.control.responses.SetSimConfigResponse;

import rx.functions.Action1;

// Forwards a response to the screen that asked for it, together with the argument of the request.
public final class ActivityArgListener implements Action1 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ActivityArgListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        switch (kind) {
            default:
                AdvancedSettingsFragment.onSetMsisdnResponse((AdvancedSettingsFragment) target, (SimConfig) argument, (SetSimConfigResponse) value);
        }
    }
}
