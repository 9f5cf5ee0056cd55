package com.galteto.control.events.ui;

public class UpdateUI {
    private final String uuid;

    public UpdateUI(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
