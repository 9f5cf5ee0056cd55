package com.galteto.control.models.vcall;

import com.galteto.control.network.Endpoints;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SignalingClient {

    private static final String SIGNALING_URI = Endpoints.base("wss://chat.vendor.example/ws/signaling?roomId=");

    private final Gson gson = new Gson();
    private final WebSocket webSocket;

    public SignalingClient(String roomId, SignalingClientListener listener, String action) {
        Request request = new Request.Builder().url(SIGNALING_URI + roomId).build();
        webSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (action.contains("CALL")) {
                    listener.onConnectionEstablished();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject message = gson.fromJson(text, JsonObject.class);
                switch (message.get("type").getAsString()) {
                    case "OFFER":
                        listener.onOfferReceived(new SessionDescription(SessionDescription.Type.OFFER, message.get("sdp").getAsString()));
                        break;
                    case "ANSWER":
                        listener.onAnswerReceived(new SessionDescription(SessionDescription.Type.ANSWER, message.get("sdp").getAsString()));
                        break;
                    case "ICE":
                        listener.onIceCandidateReceived(new IceCandidate(message.get("sdpMid").getAsString(),
                                message.get("sdpMLineIndex").getAsInt(), message.get("sdp").getAsString()));
                        break;
                    case "END":
                        listener.onCallEnded();
                        break;
                }
            }
        });
    }

    public void send(SessionDescription description) {
        JsonObject message = new JsonObject();
        message.addProperty("type", description.type.name());
        message.addProperty("sdp", description.description);
        webSocket.send(message.toString());
    }

    public void disconnect() {
        webSocket.send("{\"type\":\"END\"}");
        webSocket.close(1000, null);
    }
}
