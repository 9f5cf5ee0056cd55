package com.galteto.control.models;

import com.galteto.control.models.configuration.Remainder;

public class DeleteMedEvent {

    private Remainder remainder;

    public DeleteMedEvent(Remainder remainder) {
        this.remainder = remainder;
    }

    public Remainder getRemainder() {
        return remainder;
    }
}
