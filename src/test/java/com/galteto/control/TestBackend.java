package com.galteto.control;

import android.content.Context;

import com.galteto.backend.Backend;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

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

    /** The signed-in account's token, as the app keeps it. */
    public static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("token", "");
    }

    /** Sends a request to the stand-in as the app does, with the account's token; it must succeed. */
    public static void send(String method, String path, String body, String token) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                get().url() + "/t/homeguard.example" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        org.junit.Assert.assertEquals(200, http.getResponseCode());
    }
}
