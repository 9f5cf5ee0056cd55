// Stand-in for the Galteto backend: what it keeps per account and device, started from seed.json.
package com.galteto.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Accounts by e-mail, each {@code {email, password, uuid, language, devices: {deviceId: device}, resources}};
 * a device is {@code {configuration, state, license, locations, elements, resources}}. Callers lock on the store.
 */
final class Store {

    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    final Map<String, JsonObject> accounts = new HashMap<>();
    final JsonArray deviceTypes;
    final JsonArray deviceKinds;
    final JsonArray unlicensedDeviceIds;
    final JsonObject products;
    final JsonArray permissions;
    final JsonObject codes;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> chatTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    Store(JsonObject seed) {
        deviceTypes = seed.getAsJsonArray("deviceTypes");
        deviceKinds = seed.getAsJsonArray("deviceKinds");
        unlicensedDeviceIds = seed.getAsJsonArray("unlicensedDeviceIds");
        products = seed.getAsJsonObject("products");
        permissions = seed.getAsJsonArray("permissions");
        codes = seed.getAsJsonObject("codes");
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            JsonObject devices = new JsonObject();
            for (JsonElement d : account.getAsJsonArray("devices")) {
                JsonObject device = d.getAsJsonObject();
                JsonArray locations = device.has("locations") ? device.getAsJsonArray("locations") : new JsonArray();
                device.add("locations", new JsonArray());
                for (JsonElement location : locations) {
                    addLocation(device, location.getAsJsonObject());
                }
                devices.add(profile(device).get("deviceId").getAsString(), device);
            }
            account.add("devices", devices);
            accounts.put(account.get("email").getAsString(), account);
        }
    }

    /** The seed: the file named by system property galteto.backend.seed, else the resource seed.json beside this class. */
    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("galteto.backend.seed");
        try (InputStream in = path != null ? new FileInputStream(path) : Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the classpath and galteto.backend.seed is not set");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The device's type as its profile names it, or null. */
    static String deviceType(JsonObject device) {
        JsonElement type = profile(device).get("deviceType");
        return type == null || type.isJsonNull() ? null : type.getAsString();
    }

    /** A device's licence as the device list gives it. */
    static JsonObject licence(String licenseType, String validTo) {
        JsonObject licence = new JsonObject();
        licence.addProperty("licenseType", licenseType);
        licence.addProperty("validTo", validTo);
        return licence;
    }

    static JsonObject profile(JsonObject device) {
        return obj(obj(device, "configuration"), "profile");
    }

    /** The child object under key, made when missing. */
    static JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    /** The child array under key, made when missing. */
    static JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }

    /** The kind of device a deviceType names, or the kind whose idPattern the id matches (deviceType null); else null. */
    JsonObject kind(String deviceType, String deviceId) {
        for (JsonElement element : deviceKinds) {
            JsonObject kind = element.getAsJsonObject();
            if (deviceType != null ? deviceType.equals(kind.get("deviceType").getAsString())
                    : deviceId != null && kind.has("idPattern") && deviceId.matches(kind.get("idPattern").getAsString())) {
                return kind;
            }
        }
        return null;
    }

    JsonObject findDevice(String deviceId) {
        for (JsonObject account : accounts.values()) {
            JsonObject devices = account.getAsJsonObject("devices");
            if (devices.has(deviceId)) {
                return devices.getAsJsonObject(deviceId);
            }
        }
        throw new IllegalArgumentException("no device " + deviceId);
    }

    /** Adds a position; a seed position may give minutesAgo instead of timestamp and date. */
    void addLocation(JsonObject device, JsonObject location) {
        if (location.has("minutesAgo")) {
            long time = System.currentTimeMillis() - location.remove("minutesAgo").getAsLong() * 60000L;
            location.addProperty("timestamp", time);
            location.addProperty("date", formatDate(time));
        }
        location.addProperty("deviceId", profile(device).get("deviceId").getAsString());
        arr(device, "locations").add(location);
        JsonObject state = obj(device, "state");
        if (location.has("date")) {
            state.add("lastActivityDate", location.get("date"));
        }
    }

    String issueTokens(JsonObject account, JsonObject answer) {
        String email = account.get("email").getAsString();
        String token = newId();
        String refresh = newId();
        tokens.put(token, email);
        refreshTokens.put(refresh, email);
        answer.addProperty("access_token", token);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        return token;
    }
}
