package com.galteto.control.models.vcall;

import com.galteto.control.utils.Const;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebsocketLocationClient {

    private final WebSocket webSocket;

    public WebsocketLocationClient(String deviceId, String dateFrom, String dateTo, WebSocketListener listener) {
        Request request = new Request.Builder()
                .url(Const.WEBSOCKET_LOCATIONS_URI_PROD + "deviceId=" + deviceId + "&from=" + dateFrom + "&to=" + dateTo)
                .build();
        webSocket = new OkHttpClient().newWebSocket(request, listener);
    }

    public void disconnect() {
        webSocket.close(1000, null);
    }
}
