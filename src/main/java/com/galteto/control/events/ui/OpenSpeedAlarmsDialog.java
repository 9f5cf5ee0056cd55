package com.galteto.control.events.ui;

public class OpenSpeedAlarmsDialog {

    public OpenSpeedAlarmsDialog() {
    }
}
