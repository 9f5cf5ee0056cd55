package com.galteto.control.fragments;

// Where the map screens take a device's locations from: the live websocket stream, or the classic REST download
// (the maps fall back to CLASSIC when the websocket fails).
public enum LocationsProvider {
    WEBSOCKET,
    CLASSIC
}
