package com.galteto.control.models;

import java.util.List;

public class SilentZoneInfo {

    private List<String> silentZonesActive;

    public List<String> getSilentZonesActive() {
        return silentZonesActive;
    }
}
