package com.galteto.control.responses;

import com.galteto.control.models.BasicLocationInfo;

public class LastLocationResponse extends StatusResponse {
    private BasicLocationInfo localization;

    public BasicLocationInfo getLocalization() {
        return localization;
    }
}
