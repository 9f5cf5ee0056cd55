// Stand-in for the Galteto backend: the HTTP API (token server, main API, payments, chat files, events).
package com.galteto.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LazilyParsedNumber;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A router keyed by method and path pattern. Paths without a route of their own are kept generically: a PUT
 * stores its body or query under the path (per device for /device/{id}/..., else per account), the GET of the
 * same path gives it back, a POST is recorded as a command. Routes below handle the answers of special shape.
 */
final class Api implements HttpHandler {

    private static final String P = "/t/homeguard.example";
    private static final Pattern DEVICE_PATH = Pattern.compile(P + "/device/([^/]+)/(.+)");

    private final Store store;
    private final JsonObject events = new JsonObject();
    private final List<Route> routes = new ArrayList<>();

    private interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** One request: its path parameters (by position), query, body, and the account and device it names. */
    static final class Call {
        String method;
        String path;
        List<String> params = new ArrayList<>();
        Map<String, List<String>> query = new LinkedHashMap<>();
        byte[] body;
        String contentType;
        JsonObject account;
        JsonObject device;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        JsonElement json() {
            return body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** An answer that is not JSON or not 200. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] bytes;

        Raw(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    Api(Store store) {
        this.store = store;
        on("POST", "/token", this::token);
        on("POST", "/prod/app-event", c -> {
            received(events, "app-event", c);
            return new JsonObject();
        });
        on("GET", P + "/account", c -> {
            JsonObject account = new JsonObject();
            for (String field : new String[]{"email", "uuid", "language", "alias"}) {
                if (c.account.has(field)) {
                    account.add(field, c.account.get(field));
                }
            }
            return ok("account", account);
        });
        on("PUT", P + "/account/language", c -> {
            c.account.addProperty("language", c.q("language"));
            return ok();
        });
        on("POST", P + "/account/consents", c -> {
            c.account.add("consents", c.json());
            return ok();
        });
        on("GET", P + "/account/consents", c -> {
            JsonArray answer = new JsonArray();
            for (JsonElement consent : Store.arr(c.account, "consents")) {
                JsonObject item = new JsonObject();
                item.add("consent", consent.deepCopy());
                answer.add(item);
            }
            return answer;
        });
        on("GET", P + "/account/permissions", c -> store.permissions.deepCopy()); // the service's consents, for every account
        on("POST", P + "/account/alias", c -> { // an alias of the account for the parent invited, listed by GET account/aliases
            received(c.account, "account/alias", c);
            JsonArray aliases = Store.arr(Store.obj(Store.obj(c.account, "resources"), "account/aliases"), "aliases");
            JsonObject alias = new JsonObject();
            alias.addProperty("name", c.account.get("email").getAsString().replaceFirst("@", "+" + (aliases.size() + 1) + "@"));
            alias.addProperty("date", Store.formatDate(System.currentTimeMillis()));
            alias.add("profiles", new JsonArray());
            aliases.add(alias);
            return ok();
        });
        on("GET", P + "/device-types", c -> ok("deviceTypes", store.deviceTypes.deepCopy()));
        on("GET", P + "/parent-device/{id}/devices", c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> device : devices(c).entrySet()) {
                list.add(info(device.getValue().getAsJsonObject()));
            }
            return ok("configurations", list);
        });
        on("GET", P + "/parent-device/{id}/activity", c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : devices(c).entrySet()) {
                JsonObject device = entry.getValue().getAsJsonObject();
                JsonObject state = Store.obj(device, "state");
                JsonObject activity = new JsonObject();
                activity.addProperty("deviceId", entry.getKey());
                activity.add("lastActivityDate", state.get("lastActivityDate"));
                activity.add("location", last(device));
                activity.addProperty("active", state.has("active") && state.get("active").getAsBoolean());
                list.add(activity);
            }
            return ok("deviceActivityList", list);
        });
        on("POST", P + "/device/{id}/activate", c -> {
            String id = c.params.get(0);
            JsonObject device = devices(c).has(id) ? devices(c).getAsJsonObject(id) : null;
            if (device == null) {
                for (JsonObject account : store.accounts.values()) {
                    if (account.getAsJsonObject("devices").has(id)) {
                        return status("ERROR");
                    }
                }
                if (store.unlicensedDeviceIds.contains(new JsonPrimitive(id))) {
                    return status("NO_LICENSE");
                }
                device = new JsonObject();
                Store.profile(device).addProperty("deviceId", id);
                JsonObject kind = store.kind(null, id);
                for (String field : kind == null ? new String[0] : new String[]{"deviceType", "presentationGroup", "simSupport"}) {
                    Store.profile(device).add(field, kind.get(field));
                }
                device.add("license", Store.licence("MISSING", Store.formatDate(System.currentTimeMillis()))); // none yet
                devices(c).add(id, device);
            }
            Store.profile(device).addProperty("name", c.q("name"));
            Store.obj(device, "state").addProperty("timeZone", c.q("timeZone"));
            return ok("configuration", device.get("configuration").deepCopy());
        });
        on("DELETE", P + "/device/{id}", c -> {
            devices(c).remove(c.params.get(0));
            return ok();
        });
        on("GET", P + "/device/{id}/configuration", c -> ok("configuration", c.device.get("configuration").deepCopy()));
        on("PUT", P + "/configuration", c -> {
            JsonObject configuration = c.json().getAsJsonObject();
            String id = Store.obj(configuration, "profile").has("deviceId")
                    ? configuration.getAsJsonObject("profile").get("deviceId").getAsString() : "";
            if (!devices(c).has(id)) {
                return new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8));
            }
            devices(c).getAsJsonObject(id).add("configuration", configuration);
            return ok();
        });
        on("GET", P + "/device/{id}/configuration/elements", c -> {
            JsonObject stored = Store.obj(c.device, "elements");
            JsonObject elements = new JsonObject();
            List<String> wanted = c.query.get("element");
            for (Map.Entry<String, JsonElement> element : stored.entrySet()) {
                JsonElement key = element.getValue().getAsJsonObject().get("key");
                if (wanted == null || wanted.contains(element.getKey()) || (key != null && wanted.contains(key.getAsString()))) {
                    elements.add(element.getKey(), element.getValue().deepCopy());
                }
            }
            return ok("elements", elements);
        });
        on("PUT", P + "/device/{id}/configuration/elements", c -> {
            for (Map.Entry<String, JsonElement> element : c.json().getAsJsonObject().entrySet()) {
                Store.obj(c.device, "elements").add(element.getKey(), element.getValue());
            }
            return ok();
        });
        on("PUT", P + "/device/{id}/name", c -> setProfile(c, "name", new JsonPrimitive(c.q("name"))));
        on("PUT", P + "/device/{id}/alert-gcm", c -> setProfile(c, "alertGCMEnabled", typed(c.q("enabled"))));
        on("PUT", P + "/device/{id}/alert-email", c -> setProfile(c, "alertEmailEnabled", typed(c.q("enabled"))));
        on("PUT", P + "/device/{id}/alert-msisdn", c -> setProfile(c, "alertMsisdnEnabled", typed(c.q("enabled"))));
        on("PUT", P + "/device/{id}/fall-alert", c -> setProfile(c, "fallAlert", typed(c.q("enabled"))));
        on("PUT", P + "/device/{id}/external-access", c -> setProfile(c, "accessTypeInExternal",
                new JsonPrimitive("1".equals(c.q("accessType")))));
        on("PUT", P + "/device/{id}/bed-time", c -> setProfile(c, "bedTime", c.json()));
        on("PUT", P + "/device/{id}/contact-control", c -> {
            JsonObject control = c.json().getAsJsonObject();
            withIds(Store.arr(control, "contact"));
            return setProfile(c, "contactControl", control);
        });
        on("DELETE", P + "/device/{id}/contacts/{uuid}", c -> {
            removeById(Store.arr(Store.obj(Store.profile(c.device), "contactControl"), "contact"), c.params.get(1));
            return ok();
        });
        on("GET", P + "/device/{id}/reminder-control", c ->
                ok("remainderControl", Store.obj(Store.profile(c.device), "remainderControl").deepCopy()));
        on("PUT", P + "/device/{id}/reminder-control", c -> {
            JsonObject control = c.json().getAsJsonObject();
            withIds(Store.arr(control, "remainder"));
            withIds(Store.arr(control, "medicineReminder"));
            return setProfile(c, "remainderControl", control);
        });
        on("DELETE", P + "/device/{id}/reminders/{uuid}", c -> {
            JsonObject control = Store.obj(Store.profile(c.device), "remainderControl");
            removeById(Store.arr(control, "remainder"), c.params.get(1));
            removeById(Store.arr(control, "medicineReminder"), c.params.get(1));
            return ok();
        });
        on("POST", P + "/device/{id}/locations", c -> {
            JsonArray zones = Store.arr(Store.profile(c.device), "location");
            JsonObject zone = c.json().getAsJsonObject();
            if (!zone.has("uuid") || zone.get("uuid").isJsonNull()) {
                zone.addProperty("uuid", Store.newId());
            }
            removeById(zones, zone.get("uuid").getAsString());
            zones.add(zone);
            return ok("location", zone.deepCopy());
        });
        on("DELETE", P + "/device/{id}/locations/{uuid}", c -> {
            removeById(Store.arr(Store.profile(c.device), "location"), c.params.get(1));
            return ok();
        });
        on("GET", P + "/device/{id}/zones", c -> ok("locationList", Store.arr(Store.profile(c.device), "location").deepCopy()));
        on("PUT", P + "/device/{id}/apps", c -> apps(c, Collections.singletonList(c.json())));
        on("PUT", P + "/device/{id}/apps/batch", c -> {
            List<JsonElement> list = new ArrayList<>();
            c.json().getAsJsonArray().forEach(list::add);
            return apps(c, list);
        });
        on("GET", P + "/device/{id}/alert-email", c -> {
            boolean primary = !"SECONDARY".equals(c.q("type"));
            for (JsonElement email : Store.arr(Store.profile(c.device), "alertEmail")) {
                JsonObject item = email.getAsJsonObject();
                if (item.has("primary") && item.get("primary").getAsBoolean() == primary) {
                    JsonObject answer = ok("email", item.deepCopy());
                    answer.add("verified", item.get("verified"));
                    return answer;
                }
            }
            return ok();
        });
        on("POST", P + "/device/{id}/alert-email", c -> {
            JsonObject email = c.json().getAsJsonObject();
            email.addProperty("verified", false);
            JsonArray list = Store.arr(Store.profile(c.device), "alertEmail");
            boolean primary = email.has("primary") && email.get("primary").getAsBoolean();
            list.asList().removeIf(e -> e.getAsJsonObject().has("primary")
                    && e.getAsJsonObject().get("primary").getAsBoolean() == primary);
            list.add(email);
            JsonObject answer = ok("email", email.deepCopy());
            answer.addProperty("verified", false);
            return answer;
        });
        on("POST", P + "/device/{id}/alert-msisdn", c -> {
            JsonObject msisdn = c.json().getAsJsonObject();
            JsonArray list = Store.arr(Store.profile(c.device), "alertMsisdn");
            list.asList().removeIf(e -> e.getAsJsonObject().get("value").equals(msisdn.get("value")) // and the main contact it replaces
                    || String.valueOf(e.getAsJsonObject().get("primary")).equals(String.valueOf(msisdn.get("primary"))));
            list.add(msisdn);
            return ok();
        });
        on("PUT", P + "/device/{id}/image", c -> {
            String uuid = putFile(c);
            Store.profile(c.device).addProperty("profileImageUUID", uuid);
            return ok("imageUuid", new JsonPrimitive(uuid));
        });
        on("GET", P + "/device/{id}/status", c -> {
            JsonObject answer = resource(c, c.device, "status", Collections.emptyMap()).getAsJsonObject();
            answer.add("battery", Store.obj(c.device, "state").get("battery"));
            return answer;
        });
        on("GET", P + "/device/{id}/location/last", c -> ok("localization", last(c.device)));
        // the summary (no date) and the report of one week (date) have different shapes: kept under two keys
        on("GET", P + "/device/{id}/weekly-report", c ->
                resource(c, c.device, c.q("date") == null ? "weekly-report" : "weekly-report/week", Collections.emptyMap()));
        on("GET", P + "/device/{id}/locations/history", this::history);
        on("POST", P + "/homeguard-maps/1.0.0/localization/report", this::locationReport);
        on("POST", P + "/homeguard-maps/1.0.0/localization/report/position", this::locationReport);
        on("POST", P + "/device/{id}/routes/merge", c -> routes(c, "merge"));
        on("POST", P + "/device/{id}/routes/split", c -> routes(c, "split"));
        on("PUT", P + "/device/{id}/routes/visibility", c -> routes(c, "visibility"));
        keep("PUT", "/device/{id}/location/upload-interval", "location/upload-interval", "interval=localizationUploadIntervalCode");
        on("GET", P + "/device/{id}/location/upload-interval", c -> { // with the interval codes of the device's kind
            JsonObject answer = resource(c, c.device, "location/upload-interval", Collections.emptyMap()).getAsJsonObject();
            JsonObject kind = store.kind(Store.deviceType(c.device), null);
            if (kind != null && kind.has("localizationUploadIntervalCodes")) {
                answer.add("localizationUploadIntervalCodes", kind.get("localizationUploadIntervalCodes").deepCopy());
            }
            return answer;
        });
        keep("PUT", "/device/{id}/location/upload-control", "location/upload-interval", "enabled=localizationUploadEnabled");
        keep("GET", "/device/{id}/speed-alert/levels", "speed-alert");
        keep("POST", "/device/{id}/find", "find", "status=find");
        keep("GET PUT", "/device/{id}/notification-groups", "notification-groups", "body=options");
        keep("PUT", "/device/{id}/sim-config", "sim-config", "body=simConfig");
        on("GET", P + "/device/{id}/sim-config", c -> {
            JsonObject answer = resource(c, c.device, "sim-config", Collections.emptyMap()).getAsJsonObject();
            if (!answer.has("simConfig")) { // nobody has set up the device's SIM yet
                JsonObject sim = new JsonObject();
                sim.addProperty("simConfigApnConfigurationStatus", "UNCONFIGURED");
                answer.add("simConfig", sim);
            }
            return answer;
        });
        keep("GET PUT", "/device/{id}/health/temperature/alert", "health/temperature/alert", "value=healthHighTemperatureAlert");
        keep("PUT", "/device/{id}/health/alerts/temperature-max", "health/alerts",
                "enabled=maxTemperatureAlertEnabled", "value=maxTemperatureAlertCelsiusDegrees");
        keep("PUT", "/device/{id}/health/alerts/temperature-min", "health/alerts",
                "enabled=minTemperatureAlertEnabled", "value=minTemperatureAlertCelsiusDegrees");
        keep("PUT", "/device/{id}/health/alerts/heart-rate-max", "health/alerts", "enabled=maxHeartRateAlertEnabled", "value=maxHeartRateAlert");
        keep("PUT", "/device/{id}/health/alerts/heart-rate-min", "health/alerts", "enabled=minHeartRateAlertEnabled", "value=minHeartRateAlert");
        keep("PUT", "/device/{id}/health/alerts/oxygen-min", "health/alerts", "enabled=minBloodOxygenAlertEnabled", "value=minBloodOxygenAlertSPO2");
        keep("PUT", "/device/{id}/health/alerts/blood-pressure-max", "health/alerts", "enabled=maxBloodPressureUpperAlertEnabled",
                "enabledMin=maxBloodPressureLowerAlertEnabled", "max=maxBloodPressureUpperAlertMMHg", "min=maxBloodPressureLowerAlertMMHg");
        keep("PUT", "/device/{id}/health/alerts/blood-pressure-min", "health/alerts", "enabled=minBloodPressureUpperAlertEnabled",
                "enabledMax=minBloodPressureLowerAlertEnabled", "max=minBloodPressureUpperAlertMMHg", "min=minBloodPressureLowerAlertMMHg");
        on("POST", P + "/chat/session", c -> {
            String token = Store.newId();
            store.chatTokens.put(token, c.account.get("email").getAsString());
            JsonObject answer = ok("token", new JsonPrimitive(token));
            answer.addProperty("sourcePrefix", Sockets.CHAT_PREFIX);
            answer.addProperty("destinationPrefix", Sockets.CHAT_PREFIX);
            return answer;
        });
        on("GET", P + "/chat/{conversationId}/history", c -> {
            JsonArray all = Store.arr(Store.obj(c.account, "chats"), c.params.get(0));
            JsonArray page = new JsonArray();
            int size = c.q("size") == null ? all.size() : Integer.parseInt(c.q("size"));
            for (int i = all.size() - 1; i >= 0 && page.size() < size; i--) {
                page.add(all.get(i).deepCopy());
            }
            return ok("chatHistories", page);
        });
        on("POST", P + "/chat/{conversationId}/voice", c -> {
            JsonObject message = new JsonObject();
            message.addProperty("type", "VoiceChatMessage");
            message.addProperty("messageUUID", Store.newId());
            message.addProperty("fileUuid", putFile(c));
            message.addProperty("mimeType", c.contentType);
            message.addProperty("createdAt", System.currentTimeMillis());
            message.addProperty("createDate", Store.formatDate(System.currentTimeMillis()));
            message.addProperty("senderPresentationGroup", "PARENT_APP");
            message.addProperty("recipientDeviceId", c.params.get(0));
            Store.arr(Store.obj(c.account, "chats"), c.params.get(0)).add(message);
            JsonObject answer = message.deepCopy();
            answer.addProperty("status", "SUCCESS");
            return answer;
        });
        on("DELETE", P + "/chat/messages/{uuid}", c -> {
            for (Map.Entry<String, JsonElement> chat : Store.obj(c.account, "chats").entrySet()) {
                chat.getValue().getAsJsonArray().asList().removeIf(m -> hasId(m, "messageUUID", c.params.get(0)));
            }
            return ok();
        });
        on("GET", P + "/chat/messages/{uuid}/(image|voice)", c -> {
            for (Map.Entry<String, JsonElement> chat : Store.obj(c.account, "chats").entrySet()) {
                for (JsonElement message : chat.getValue().getAsJsonArray()) {
                    if (hasId(message, "messageUUID", c.params.get(0)) && message.getAsJsonObject().has("fileUuid")) {
                        return file(message.getAsJsonObject().get("fileUuid").getAsString());
                    }
                }
            }
            return new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8));
        });
        on("POST", P + "/files", c -> ok("fileUuid", new JsonPrimitive(putFile(c))));
        on("GET", P + "/files/{uuid}", c -> file(c.params.get(0)));
        on("POST", P + "/video-call", c -> {
            String room = Store.newId();
            JsonObject call = new JsonObject();
            call.add("participants", c.json());
            call.addProperty("state", "CREATED");
            Store.obj(Store.obj(c.account, "resources"), "video-call/" + room).add("call", call);
            JsonObject answer = ok("videoCallRoomId", new JsonPrimitive(room));
            JsonElement params = Store.obj(Store.obj(c.account, "resources"), "video-call/params").get("maxSecondsDuration");
            answer.add("maxSecondsDuration", params);
            return answer;
        });
        on("GET", P + "/payment/methods", c -> {
            if (c.q("code") != null) { // no discount codes kept here: a code is one to apply (POST /codes/apply)
                return status("WRONG_PROMO_CODE");
            }
            JsonObject device = c.q("deviceId") == null ? null : devices(c).getAsJsonObject(c.q("deviceId"));
            // the methods that license the device's type, or the app of the licence type
            JsonPrimitive type = new JsonPrimitive(String.valueOf(device != null ? Store.deviceType(device) : c.q("deviceType")));
            JsonArray methods = new JsonArray();
            Map<String, JsonArray> views = new LinkedHashMap<>(); // the price list (deviceType) groups them by type
            for (JsonElement method : Store.arr(Store.obj(c.account, "resources"), "payment/methods")) {
                JsonObject m = method.getAsJsonObject();
                if (c.q("licenseType") != null ? m.has("licenseTypeName") && m.get("licenseTypeName").getAsString().equals(c.q("licenseType"))
                        : m.has("deviceTypes") && m.getAsJsonArray("deviceTypes").contains(type)) {
                    methods.add(m.deepCopy());
                    views.computeIfAbsent(m.get("type").getAsString(), k -> new JsonArray()).add(m.deepCopy());
                }
            }
            if (c.q("deviceType") != null) {
                methods = new JsonArray();
                for (Map.Entry<String, JsonArray> view : views.entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("viewCode", view.getKey());
                    group.add("paymentMethodsList", view.getValue());
                    methods.add(group);
                }
            }
            JsonObject answer = ok("paymentMethods", methods);
            answer.addProperty("activeSubscription", device != null && device.has("activeSubscription")
                    && device.get("activeSubscription").getAsBoolean());
            return answer;
        });
        on("GET", P + "/app-repo/1.0.0/product/{packageName}", c -> store.products.has(c.params.get(0))
                ? ok("appProductView", store.products.get(c.params.get(0)).deepCopy())
                : new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8)));
        on("POST", P + "/payment", c -> {
            received(c.account, "payment", c);
            return ok("id", new JsonPrimitive(Store.newId()));
        });
        on("POST", P + "/codes/apply", c -> { // a VALID code of the service pays the transaction named, once
            String code = c.json().getAsJsonObject().get("codeValue").getAsString();
            if (!store.codes.has(code) || !store.codes.get(code).getAsString().equals("VALID")) {
                return status(store.codes.has(code) ? store.codes.get(code).getAsString() : "MISSING");
            }
            store.codes.addProperty(code, "USED");
            received(c.account, "codes/apply", c);
            return ok();
        });
    }

    // ---- routing ----

    private void on(String method, String path, Handler handler) {
        String regex = path.replace(".", "\\.").replaceAll("\\{[^/]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** A resource kept generically under a fixed key, with query names renamed to the answer's field names. */
    private void keep(String methods, String path, String key, String... renames) {
        Map<String, String> names = new HashMap<>();
        for (String rename : renames) {
            names.put(rename.substring(0, rename.indexOf('=')), rename.substring(rename.indexOf('=') + 1));
        }
        for (String method : methods.split(" ")) {
            on(method, P + path, c -> resource(c, c.device, key, names));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        call.body = exchange.getRequestBody().readAllBytes();
        call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                call.query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        Object answer;
        try {
            synchronized (store) {
                answer = dispatch(call, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            answer = new Raw(400, "application/json", error("bad_request", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type == null ? "application/octet-stream" : raw.type);
        exchange.sendResponseHeaders(raw.code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private Object dispatch(Call call, String authorization) {
        if (call.method.equals("POST") && call.path.equals(P + "/account")) {
            return createAccount(call);
        }
        if (!call.path.equals("/token") && !call.path.startsWith("/prod/")) {
            String email = authorization != null && authorization.startsWith("Bearer ")
                    ? store.tokens.get(authorization.substring(7)) : null;
            if (email == null) {
                return new Raw(401, "application/json", error("invalid_token", "no valid Bearer token").toString().getBytes(StandardCharsets.UTF_8));
            }
            call.account = store.accounts.get(email);
        }
        Matcher device = DEVICE_PATH.matcher(call.path);
        if (call.account != null && device.matches() && !device.group(2).equals("activate")) {
            call.device = devices(call).has(device.group(1)) ? devices(call).getAsJsonObject(device.group(1)) : null;
            if (call.device == null) {
                return new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(call.path);
            if (route.method.equals(call.method) && matcher.matches()) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    call.params.add(matcher.group(i));
                }
                return route.handler.handle(call);
            }
        }
        if (call.device != null) {
            return resource(call, call.device, device.group(2), Collections.emptyMap());
        }
        if (call.account != null && call.path.startsWith(P + "/")) {
            return resource(call, call.account, call.path.substring(P.length() + 1), Collections.emptyMap());
        }
        return new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- generic resources ----

    /**
     * GET gives back what is kept under key (plus "status"); PUT (and POST of a keep route) merges the query
     * (renamed) and the body (an object's members, or any body under the name given by "body=") into it;
     * DELETE forgets it; any other POST is recorded as a command to the device or account.
     */
    private JsonElement resource(Call c, JsonObject holder, String key, Map<String, String> renames) {
        JsonObject resources = Store.obj(holder, "resources");
        if (c.method.equals("GET")) {
            JsonElement kept = resources.get(key);
            if (kept == null || kept.isJsonObject()) {
                JsonObject answer = kept == null ? new JsonObject() : kept.deepCopy().getAsJsonObject();
                if (!answer.has("status")) {
                    answer.addProperty("status", "SUCCESS");
                }
                return answer;
            }
            return kept.deepCopy();
        }
        if (c.method.equals("DELETE")) {
            resources.remove(key);
            return ok();
        }
        if (c.method.equals("POST") && renames.isEmpty()) {
            received(holder, key, c);
            return ok();
        }
        JsonObject kept = Store.obj(resources, key);
        for (Map.Entry<String, List<String>> param : c.query.entrySet()) {
            kept.add(renames.getOrDefault(param.getKey(), param.getKey()), typed(param.getValue().get(0)));
        }
        JsonElement body = c.json();
        if (body != null && renames.containsKey("body")) {
            kept.add(renames.get("body"), body);
        } else if (body != null && body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> kept.add(e.getKey(), e.getValue()));
        }
        JsonObject answer = kept.deepCopy();
        answer.addProperty("status", "SUCCESS");
        return answer;
    }

    private static void received(JsonObject holder, String key, Call c) {
        JsonObject command = new JsonObject();
        command.addProperty("path", key);
        JsonObject query = new JsonObject();
        c.query.forEach((name, values) -> query.addProperty(name, values.get(0)));
        command.add("query", query);
        if (c.body.length > 0 && c.contentType != null && c.contentType.contains("json")) {
            command.add("body", c.json());
        }
        command.addProperty("time", System.currentTimeMillis());
        Store.arr(holder, "received").add(command);
    }

    // ---- special answers ----

    /** A new account with no devices; an e-mail that has one already is refused. */
    private Object createAccount(Call c) {
        Map<String, String> form = form(c);
        String email = form.get("login") == null ? "" : form.get("login").toLowerCase();
        if (email.isEmpty() || form.get("password") == null || store.accounts.containsKey(email)) {
            return status("ALREADY_EXISTS");
        }
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", form.get("password"));
        account.addProperty("uuid", java.util.UUID.randomUUID().toString());
        account.addProperty("secret", java.util.UUID.randomUUID().toString());
        account.addProperty("language", "en");
        account.add("devices", new JsonObject());
        store.accounts.put(email, account);
        return status("SUCCESS");
    }

    private static Map<String, String> form(Call c) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(c.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return form;
    }

    private Object token(Call c) {
        Map<String, String> form = form(c);
        JsonObject account = null;
        String grant = String.valueOf(form.get("grant_type"));
        if (grant.equals("password") || grant.equals("authorization_code")) {
            account = form.get("username") == null ? null : store.accounts.get(form.get("username").toLowerCase()); // as createAccount keeps it
            boolean proven = grant.equals("password")
                    ? account != null && account.get("password").getAsString().equals(form.get("password"))
                    : form.get("code") != null && !form.get("code").isEmpty();
            if (account == null || !proven) {
                return new Raw(400, "application/json",
                        error("invalid_grant", "wrong user name or password").toString().getBytes(StandardCharsets.UTF_8));
            }
        } else if (grant.equals("refresh_token")) {
            String email = store.refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            account = email == null ? null : store.accounts.get(email);
            if (account == null) {
                return new Raw(400, "application/json", error("invalid_grant", "unknown refresh token").toString().getBytes(StandardCharsets.UTF_8));
            }
        } else {
            return new Raw(400, "application/json", error("unsupported_grant_type", grant).toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonObject();
        store.issueTokens(account, answer);
        if (!grant.equals("refresh_token")) {
            answer.add("secret", account.get("secret"));
            JsonObject who = new JsonObject();
            who.add("email", account.get("email"));
            who.add("uuid", account.get("uuid"));
            answer.add("account", who);
        }
        return answer;
    }

    private Object history(Call c) {
        SimpleDateFormat format = new SimpleDateFormat(Store.DATE_FORMAT);
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            from = c.q("from") == null ? from : format.parse(c.q("from")).getTime();
            to = c.q("to") == null ? to : format.parse(c.q("to")).getTime();
        } catch (ParseException ignored) {
        }
        List<JsonElement> inRange = new ArrayList<>();
        for (JsonElement location : Store.arr(c.device, "locations")) {
            JsonElement time = location.getAsJsonObject().get("timestamp");
            if (time == null || (time.getAsLong() >= from && time.getAsLong() <= to)) {
                inRange.add(0, location.deepCopy());
            }
        }
        int size = c.q("size") == null ? inRange.size() : Integer.parseInt(c.q("size"));
        int page = c.q("page") == null ? 0 : Integer.parseInt(c.q("page"));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(inRange.size(), (page + 1) * size); i++) {
            list.add(inRange.get(i));
        }
        JsonObject answer = ok("list", list);
        answer.addProperty("deviceId", c.params.get(0));
        answer.add("localization", last(c.device));
        return answer;
    }

    /**
     * The maps service's form for a wrongly placed position, one step an answer (formCode): the first follows the
     * kind of the position reported (GPS or Wi-Fi: point the right place, else the mobile network's approximation),
     * an approximation asks whether the quality is low, a place pointed or the question answered refreshes the
     * position (R1), and R1 closes the report.
     */
    private Object locationReport(Call c) {
        JsonObject device = devices(c).getAsJsonObject(String.valueOf(c.q("deviceId")));
        if (device == null) {
            return new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8));
        }
        received(device, "localization/report", c);
        String code = c.q("code");
        String next;
        if (code == null) {
            long time = c.json().getAsJsonObject().getAsJsonObject("Localization").get("timestamp").getAsLong();
            String type = "";
            for (JsonElement location : Store.arr(device, "locations")) {
                JsonObject at = location.getAsJsonObject();
                if (at.has("timestamp") && at.has("type") && at.get("timestamp").getAsLong() / 1000 == time / 1000) { // the app sends whole seconds
                    type = at.get("type").getAsString();
                }
            }
            next = type.equals("GPS") ? "GPS1" : type.equals("WIFI") ? "WIFI1" : "LBS_L1";
        } else if (code.equals("R1")) {
            return status("CLOSED");
        } else {
            next = c.path.endsWith("/position") || code.equals("Q1") ? "R1" : "Q1";
        }
        return ok("formCode", new JsonPrimitive(next));
    }

    /**
     * The device's kept trips: merge joins the trips of the period (from-to) into one that keeps its parts, split
     * gives a merged trip of the period its parts back, visibility hides or shows the trip that starts at from.
     */
    private Object routes(Call c, String change) {
        JsonArray routes = Store.arr(Store.obj(Store.obj(c.device, "resources"), "routes"), "routes");
        long from = time(c.q("from"));
        long to = c.q("to") == null ? from : time(c.q("to"));
        List<JsonObject> trips = new ArrayList<>();
        for (JsonElement route : routes) {
            long start = time(route.getAsJsonObject().get("timeFrom").getAsString());
            if (change.equals("visibility") ? start == from : start >= from && time(route.getAsJsonObject().get("timeTo").getAsString()) <= to) {
                trips.add(route.getAsJsonObject());
            }
        }
        trips.sort((a, b) -> Long.compare(time(a.get("timeFrom").getAsString()), time(b.get("timeFrom").getAsString())));
        if (change.equals("visibility")) {
            trips.forEach(trip -> trip.addProperty("hidden", Boolean.parseBoolean(c.q("hidden"))));
        } else if (change.equals("split")) {
            for (JsonObject trip : trips) {
                if (trip.has("parts")) {
                    routes.remove(trip);
                    routes.addAll(trip.getAsJsonArray("parts"));
                }
            }
        } else if (trips.size() > 1) {
            JsonObject first = trips.get(0);
            JsonObject last = trips.get(trips.size() - 1);
            double distance = 0;
            double maxSpeed = 0;
            long stopTime = 0;
            long driving = 0;
            long previousEnd = time(first.get("timeFrom").getAsString());
            JsonArray parts = new JsonArray();
            for (JsonObject trip : trips) { // the stops between the trips are the merged trip's stops too
                long start = time(trip.get("timeFrom").getAsString());
                long end = time(trip.get("timeTo").getAsString());
                distance += trip.get("distanceMeters").getAsDouble();
                maxSpeed = Math.max(maxSpeed, trip.get("maxSpeed").getAsDouble());
                stopTime += trip.get("stopTime").getAsLong() + start - previousEnd;
                driving += end - start;
                previousEnd = end;
                parts.add(trip);
                routes.remove(trip);
            }
            JsonObject merged = new JsonObject();
            merged.add("timeFrom", first.get("timeFrom"));
            merged.add("timeTo", last.get("timeTo"));
            merged.addProperty("distanceMeters", distance);
            merged.addProperty("averageSpeed", distance / 1000 / (driving / 3_600_000.0));
            merged.addProperty("maxSpeed", maxSpeed);
            merged.addProperty("stopTime", stopTime);
            merged.add("startAddress", first.get("startAddress"));
            merged.add("endAddress", last.get("endAddress"));
            merged.addProperty("merged", true);
            merged.add("parts", parts);
            routes.add(merged);
        }
        return ok("routes", routes.deepCopy());
    }

    /** A time as the app and the seed write it (offset +0200 or Z), in milliseconds. */
    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXX").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private Object apps(Call c, List<JsonElement> changed) {
        JsonArray apps = Store.arr(Store.obj(Store.profile(c.device), "applicationControl"), "application");
        for (JsonElement app : changed) {
            apps.asList().removeIf(a -> a.getAsJsonObject().get("name").equals(app.getAsJsonObject().get("name")));
            apps.add(app);
        }
        return ok("appsList", apps.deepCopy());
    }

    /** A device as the device list shows it (BasicConfigurationInfo): profile names, state, licence, last position. */
    private static JsonObject info(JsonObject device) {
        JsonObject profile = Store.profile(device);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"deviceId", "name", "profileImageUUID", "presentationGroup", "deviceType",
                "simSupport", "registrationCode", "msisdn"}) {
            if (profile.has(field)) {
                info.add(field, profile.get(field).deepCopy());
            }
        }
        Store.obj(device, "state").entrySet().forEach(e -> info.add(e.getKey(), e.getValue().deepCopy()));
        JsonObject missing = new JsonObject();
        missing.addProperty("licenseType", "MISSING");
        info.add("license", device.has("license") ? device.get("license").deepCopy() : missing);
        info.add("lastLocation", last(device));
        return info;
    }

    private static JsonElement last(JsonObject device) {
        JsonArray locations = Store.arr(device, "locations");
        return locations.size() == 0 ? null : locations.get(locations.size() - 1).deepCopy();
    }

    private static JsonObject devices(Call c) {
        return c.account.getAsJsonObject("devices");
    }

    private static JsonObject setProfile(Call c, String field, JsonElement value) {
        Store.profile(c.device).add(field, value);
        return ok();
    }

    private static void withIds(JsonArray items) {
        for (JsonElement item : items) {
            if (!item.getAsJsonObject().has("uuid") || item.getAsJsonObject().get("uuid").isJsonNull()) {
                item.getAsJsonObject().addProperty("uuid", Store.newId());
            }
        }
    }

    private static void removeById(JsonArray items, String uuid) {
        items.asList().removeIf(item -> hasId(item, "uuid", uuid));
    }

    private static boolean hasId(JsonElement item, String field, String id) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value != null && !value.isJsonNull() && value.getAsString().equals(id);
    }

    private String putFile(Call c) {
        String uuid = Store.newId();
        store.files.put(uuid, c.body);
        store.fileTypes.put(uuid, c.contentType);
        return uuid;
    }

    private Raw file(String uuid) {
        byte[] bytes = store.files.get(uuid);
        return bytes == null ? new Raw(404, "application/json", status("ERROR").toString().getBytes(StandardCharsets.UTF_8))
                : new Raw(200, store.fileTypes.get(uuid), bytes);
    }

    // ---- small JSON helpers ----

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject ok() {
        return status("SUCCESS");
    }

    private static JsonObject ok(String field, JsonElement value) {
        JsonObject answer = ok();
        answer.add(field, value);
        return answer;
    }

    private static JsonObject error(String error, String description) {
        JsonObject answer = status("ERROR");
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        return answer;
    }

    /** A query value as JSON: true/false as booleans, plain decimal numbers as numbers, the rest as text. */
    private static JsonElement typed(String value) {
        if (value == null) {
            return null;
        }
        if (value.equals("true") || value.equals("false")) {
            return new JsonPrimitive(Boolean.parseBoolean(value));
        }
        if (value.matches("-?(0|[1-9]\\d{0,8})(\\.\\d+)?")) {
            return new JsonPrimitive(new LazilyParsedNumber(value));
        }
        return new JsonPrimitive(value);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
