package com.galteto.control.models;

import com.galteto.control.network.Endpoints;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import timber.log.Timber;
import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.client.StompMessage;

public class CustomStompClient {

    private final String uri;
    private final Map<String, String> connectHeaders;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private final Map<String, PublishSubject<StompMessage>> topics = new HashMap<>();
    private WebSocketClient webSocket;
    private volatile boolean connecting;
    private volatile boolean connected;

    public CustomStompClient(String uri, Map<String, String> connectHeaders) {
        this.uri = uri;
        this.connectHeaders = connectHeaders;
    }

    public void connect() {
        connecting = true;
        webSocket = new WebSocketClient(URI.create(Endpoints.base(uri))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                StringBuilder frame = new StringBuilder("CONNECT\naccept-version:1.1,1.2\n");
                for (Map.Entry<String, String> header : connectHeaders.entrySet()) {
                    frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
                }
                send(frame.append("\n\u0000").toString());
            }

            @Override
            public void onMessage(String text) {
                onFrame(text);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                connecting = false;
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }

            @Override
            public void onError(Exception exception) {
                connecting = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, exception));
            }
        };
        webSocket.connect();
    }

    private void onFrame(String text) {
        StompMessage message = StompMessage.from(text);
        if ("CONNECTED".equals(message.getStompCommand())) {
            connecting = false;
            connected = true;
            synchronized (topics) {
                for (String destination : topics.keySet()) {
                    subscribe(destination);
                }
            }
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
        } else if ("MESSAGE".equals(message.getStompCommand())) {
            String destination = header(text, "destination");
            PublishSubject<StompMessage> topic;
            synchronized (topics) {
                topic = topics.get(destination);
            }
            if (topic != null) {
                topic.onNext(message);
            }
        }
    }

    private static String header(String frame, String name) {
        for (String line : frame.split("\n")) {
            if (line.isEmpty()) {
                break;
            }
            if (line.startsWith(name + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    private void subscribe(String destination) {
        webSocket.send("SUBSCRIBE\nid:" + destination + "\ndestination:" + destination + "\n\n\u0000");
    }

    public Observable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public Observable<StompMessage> topic(String destination) {
        PublishSubject<StompMessage> topic = PublishSubject.create();
        synchronized (topics) {
            topics.put(destination, topic);
        }
        if (connected) {
            subscribe(destination);
        }
        return topic;
    }

    public Observable<Void> sendWithToken(String destination, String body, String token) {
        return Observable.create(subscriber -> {
            try {
                webSocket.send("SEND\ndestination:" + destination + "\nX-Authorization:" + token
                        + "\ncontent-type:application/json\n\n" + body + "\u0000");
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void disconnect() {
        if (webSocket != null) {
            if (connected) {
                webSocket.send("DISCONNECT\n\n\u0000");
            }
            webSocket.close();
        }
        connected = false;
        connecting = false;
    }

    public static void onSendError(Throwable throwable) {
        Timber.e(throwable, "stomp send error");
    }

    public static void onSubscribeError(Throwable throwable) {
        Timber.e(throwable, "stomp subscribe error");
    }
}
