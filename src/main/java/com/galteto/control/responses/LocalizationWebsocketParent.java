package com.galteto.control.responses;

import com.galteto.control.models.BasicLocationInfo;
import com.google.gson.annotations.SerializedName;

/** A live position from the map websocket: the message's type is its key, as the listeners' check for "Localization" implies. */
public class LocalizationWebsocketParent {
    @SerializedName("LocalizationWebsocket")
    private BasicLocationInfo localizationWebsocket;

    public BasicLocationInfo getLocalizationWebsocket() {
        return localizationWebsocket;
    }
}
