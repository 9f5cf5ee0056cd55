package com.galteto.control.events;

import com.galteto.control.models.BasicConfigurationInfo;

public class HideProfileEvent {
    private final BasicConfigurationInfo profile;

    public HideProfileEvent(BasicConfigurationInfo profile) {
        this.profile = profile;
    }

    public BasicConfigurationInfo getProfile() {
        return profile;
    }
}
