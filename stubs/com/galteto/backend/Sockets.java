// Stand-in for the Galteto backend: its websockets (STOMP chat, call signalling, live map positions).
package com.galteto.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * {@code /ws/websocket}: a minimal STOMP broker (CONNECT with a chat token from chat/session, SUBSCRIBE, SEND
 * to every subscriber of the destination, kept as the conversation's history for {@code .room.<id>.message});
 * {@code /ws/signaling?roomId=}: relays each text to the room's other peers; {@code /ws/map?deviceId=&from=&to=}:
 * sends the device's kept positions in range, then {@code MapInitialized}, then each new one, as {@code {"LocalizationWebsocket": ...}} (the message type as the key).
 */
final class Sockets extends WebSocketServer {

    static final String CHAT_PREFIX = "/exchange/chat";

    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);

    /** Per connection: its path, query, and for STOMP its subscriptions (id -> raw destination) and account. */
    private static final class Peer {
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> subscriptions = new LinkedHashMap<>();
        String email;
    }

    Sockets(Store store, InetSocketAddress address) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Peer peer = new Peer();
        URI uri = URI.create(handshake.getResourceDescriptor());
        peer.path = uri.getPath();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // a '+' in a query is itself (the map's from/to carry "+0000"), not a form-encoded space
                    peer.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
        }
        conn.setAttachment(peer);
        if (peer.path.endsWith("/map")) {
            sendRange(conn, peer);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Peer peer = conn.getAttachment();
        if (peer.path.endsWith("/signaling")) {
            for (WebSocket other : getConnections()) {
                Peer p = other.getAttachment();
                if (other != conn && p != null && p.path.endsWith("/signaling")
                        && String.valueOf(p.query.get("roomId")).equals(peer.query.get("roomId"))) {
                    other.send(text);
                }
            }
        } else if (peer.path.endsWith("/websocket")) {
            for (String frame : text.split("\u0000")) {
                if (!frame.trim().isEmpty()) {
                    stomp(conn, peer, frame.replaceFirst("^[\r\n]+", ""));
                }
            }
        }
    }

    private void stomp(WebSocket conn, Peer peer, String frame) {
        int end = frame.indexOf("\n\n");
        String[] lines = (end < 0 ? frame : frame.substring(0, end)).split("\n");
        String body = end < 0 ? "" : frame.substring(end + 2);
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
        }
        String command = lines[0].trim();
        if (peer.email == null && !command.equals("CONNECT") && !command.equals("STOMP")) {
            conn.send("ERROR\nmessage:not connected\n\n\u0000");
            return;
        }
        switch (command) {
            case "CONNECT":
            case "STOMP":
                String token = headers.getOrDefault("X-Authorization", peer.query.get("token"));
                synchronized (store) {
                    peer.email = token == null ? null : store.chatTokens.get(token);
                }
                if (peer.email == null) {
                    conn.send("ERROR\nmessage:invalid chat token\n\n\u0000");
                    conn.close();
                } else {
                    conn.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000");
                }
                break;
            case "SUBSCRIBE":
                peer.subscriptions.put(headers.get("id"), headers.get("destination"));
                break;
            case "UNSUBSCRIBE":
                peer.subscriptions.remove(headers.get("id"));
                break;
            case "SEND":
                String destination = unescape(headers.get("destination"));
                publish(destination, record(peer.email, destination, body));
                break;
            case "DISCONNECT":
                conn.close();
                return;
            default:
                break;
        }
        if (headers.containsKey("receipt")) {
            conn.send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n\u0000");
        }
    }

    /** Keeps a chat line in the history of the conversation's device (with an id of its own); gives the text to send on. */
    private String record(String email, String destination, String body) {
        int room = destination.indexOf(".room.");
        if (room < 0 || !destination.endsWith(".message")) {
            return body;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return body;
        }
        if (!json.isJsonObject() || "MessageStatusUpdate".equals(string(json.getAsJsonObject(), "type"))) {
            return body;
        }
        JsonObject message = json.getAsJsonObject();
        message.addProperty("messageUUID", Store.newId());
        String conversation = destination.substring(room + 6, destination.length() - ".message".length());
        synchronized (store) {
            JsonObject account = store.accounts.get(email);
            for (JsonObject owner : store.accounts.values()) {
                if (owner.getAsJsonObject("devices").has(conversation)) {
                    account = owner;
                }
            }
            if (account != null) {
                Store.arr(Store.obj(account, "chats"), conversation).add(message.deepCopy());
            }
        }
        return message.toString();
    }

    /** A message from the other side of the chat (a test's call): kept like a SEND, then given to subscribers. */
    void publishFromDevice(String destination, String body) {
        publish(destination, record(null, destination, body));
    }

    /** Sends a MESSAGE frame to every subscriber of destination (compared after STOMP header unescaping). */
    void publish(String destination, String body) {
        for (WebSocket conn : getConnections()) {
            Peer peer = conn.getAttachment();
            if (peer == null || peer.email == null) {
                continue;
            }
            for (Map.Entry<String, String> subscription : peer.subscriptions.entrySet()) {
                if (unescape(subscription.getValue()).equals(destination)) {
                    conn.send("MESSAGE\ndestination:" + subscription.getValue() + "\nsubscription:" + subscription.getKey()
                            + "\nmessage-id:" + Store.newId() + "\ncontent-type:application/json\n\n" + body + "\u0000");
                }
            }
        }
    }

    void sendLocation(String deviceId, JsonObject location) {
        JsonObject message = new JsonObject();
        message.add("LocalizationWebsocket", location);
        for (WebSocket conn : getConnections()) {
            Peer peer = conn.getAttachment();
            if (peer != null && peer.path.endsWith("/map") && deviceId.equals(peer.query.get("deviceId"))) {
                conn.send(message.toString());
            }
        }
    }

    private void sendRange(WebSocket conn, Peer peer) {
        SimpleDateFormat format = new SimpleDateFormat(Store.DATE_FORMAT);
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            from = peer.query.containsKey("from") ? format.parse(peer.query.get("from")).getTime() : from;
            to = peer.query.containsKey("to") ? format.parse(peer.query.get("to")).getTime() : to;
        } catch (ParseException ignored) {
        }
        synchronized (store) {
            JsonObject device;
            try {
                device = store.findDevice(String.valueOf(peer.query.get("deviceId")));
            } catch (IllegalArgumentException e) {
                conn.close();
                return;
            }
            for (JsonElement location : Store.arr(device, "locations")) {
                JsonElement time = location.getAsJsonObject().get("timestamp");
                if (time == null || (time.getAsLong() >= from && time.getAsLong() <= to)) {
                    JsonObject message = new JsonObject();
                    message.add("LocalizationWebsocket", location.deepCopy());
                    conn.send(message.toString());
                }
            }
        }
        conn.send("{\"MapInitialized\":{}}");
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private static String unescape(String value) {
        return value == null ? "" : value.replace("\\c", ":").replace("\\n", "\n").replace("\\\\", "\\");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
