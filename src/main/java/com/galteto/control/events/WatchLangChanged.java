package com.galteto.control.events;

public class WatchLangChanged {
    private final String value;

    public WatchLangChanged(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
