package com.galteto.control.network;

public class MuteResponse {
    private boolean silentModeEnabled;

    public boolean isSilentModeEnabled() {
        return silentModeEnabled;
    }
}
