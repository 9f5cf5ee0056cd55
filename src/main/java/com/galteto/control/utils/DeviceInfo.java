package com.galteto.control.utils;

import javax.inject.Inject;

/** Injected into the map and dashboard screens; they call none of its members. */
public class DeviceInfo {

    @Inject
    public DeviceInfo() {
    }
}
