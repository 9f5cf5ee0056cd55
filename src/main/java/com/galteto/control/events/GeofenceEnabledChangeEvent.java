package com.galteto.control.events;

import com.galteto.control.models.configuration.Location;

public class GeofenceEnabledChangeEvent {
    private final Location geofence;
    private final int index;
    private final boolean enabled;

    public GeofenceEnabledChangeEvent(Location geofence, int index, boolean enabled) {
        this.geofence = geofence;
        this.index = index;
        this.enabled = enabled;
    }

    public Location getGeofence() {
        return geofence;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
