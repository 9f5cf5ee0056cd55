package com.galteto.control.responses;

import com.galteto.control.models.BasicLocationInfo;

public class LocalizationWebsocketParent {
    private BasicLocationInfo localizationWebsocket;

    public BasicLocationInfo getLocalizationWebsocket() {
        return localizationWebsocket;
    }
}
