package com.galteto.control.events;

public class CheckinRequestEvent {

    public CheckinRequestEvent() {
    }
}
