package com.galteto.control;

import com.galteto.backend.Backend;
import com.google.gson.JsonObject;

/** One backend stand-in for the whole test run; the app's base addresses point at it. */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("galteto.backend", backend.url());
        }
        return backend;
    }

    /** The configuration the stand-in keeps for the device. */
    public static JsonObject configuration(String deviceId) {
        return get().device(deviceId).getAsJsonObject("configuration");
    }
}
