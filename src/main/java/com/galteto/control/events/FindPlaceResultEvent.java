package com.galteto.control.events;

import com.google.android.libraries.places.api.model.Place;

public class FindPlaceResultEvent {
    private final Place place;

    public FindPlaceResultEvent(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
