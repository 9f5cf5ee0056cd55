package com.galteto.control.events;

public class LogoutEvent {

    public LogoutEvent() {
    }
}
