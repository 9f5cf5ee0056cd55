package com.galteto.control.events;

import com.galteto.control.models.configuration.Location;

public class DeleteZoneEvent {
    private final Location location;
    private final int index;

    public DeleteZoneEvent(Location location, int index) {
        this.location = location;
        this.index = index;
    }

    public Location getLocation() {
        return location;
    }

    public int getIndex() {
        return index;
    }
}
