package com.galteto.control.events;

public class FindPlaceEvent {

    public FindPlaceEvent() {
    }
}
