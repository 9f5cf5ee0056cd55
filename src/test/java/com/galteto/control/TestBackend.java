package com.galteto.control;

import com.galteto.backend.Backend;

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
}
