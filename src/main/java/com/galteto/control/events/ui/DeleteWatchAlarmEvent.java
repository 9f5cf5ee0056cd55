package com.galteto.control.events.ui;

import com.galteto.control.models.configuration.Remainder;

public class DeleteWatchAlarmEvent {
    private final Remainder remainder;

    public DeleteWatchAlarmEvent(Remainder remainder) {
        this.remainder = remainder;
    }

    public Remainder getRemainder() {
        return remainder;
    }
}
