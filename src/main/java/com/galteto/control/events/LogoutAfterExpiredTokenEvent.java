package com.galteto.control.events;

public class LogoutAfterExpiredTokenEvent {
    private final int type;

    public LogoutAfterExpiredTokenEvent(int type) {
        this.type = type;
    }
}
