package com.galteto.control.events.ui;

public class ReloadConfigurationAndViews {

    public ReloadConfigurationAndViews() {
    }
}
