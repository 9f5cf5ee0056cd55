package com.galteto.control.events;

public class GetLastLocationEvent {

    public GetLastLocationEvent() {
    }
}
