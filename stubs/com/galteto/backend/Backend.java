// Stand-in for the Galteto backend: an HTTP and websocket server on 127.0.0.1 that keeps what the app sends.
package com.galteto.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} and point the app at {@link #url()} through the system property
 * {@code galteto.backend}. One port serves both plain HTTP (JDK HttpServer) and websockets (Java-WebSocket):
 * a small front socket looks at each new connection's first request and joins it to the right one.
 */
public final class Backend {

    private final Store store;
    private final HttpServer http;
    private final Sockets sockets;
    private final ServerSocket front;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "backend");
        thread.setDaemon(true);
        return thread;
    });

    private Backend(int port) throws IOException, InterruptedException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        store = new Store(Store.loadSeed());
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", new Api(store));
        http.setExecutor(pool);
        http.start();
        sockets = new Sockets(store, new InetSocketAddress(loopback, 0));
        sockets.startAndWait();
        front = new ServerSocket(port, 50, loopback);
        pool.execute(this::accept);
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
            for (Socket socket : open) {
                socket.close();
            }
            sockets.stop(100);
        } catch (IOException | InterruptedException ignored) {
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: gives a device a licence ({@code licenseType} e.g. MISSING, validTo as the API writes it). */
    public void setLicence(String deviceId, String licenseType, String validTo) {
        synchronized (store) {
            store.findDevice(deviceId).add("license", Store.licence(licenseType, validTo));
        }
    }

    /** Test hook: whether payment/methods reports an active subscription for the account of the device. */
    public void setActiveSubscription(String deviceId, boolean active) {
        synchronized (store) {
            store.findDevice(deviceId).addProperty("activeSubscription", active);
        }
    }

    /** Test hook: adds a device's new position (as BasicLocationInfo JSON) and sends it to live map watchers. */
    public void addLocation(String deviceId, JsonObject location) {
        synchronized (store) {
            store.addLocation(store.findDevice(deviceId), location);
        }
        sockets.sendLocation(deviceId, location);
    }

    /** Test hook: a device's chat line: kept in the conversation's history and sent to subscribers of destination. */
    public void publish(String destination, String body) {
        sockets.publishFromDevice(destination, body);
    }

    /** Test hook: the stored tree of one device (configuration, state, license, locations, resources...). */
    public JsonObject device(String deviceId) {
        synchronized (store) {
            return store.findDevice(deviceId).deepCopy();
        }
    }

    /** Test hook: the stored tree of one account (consents, resources, commands "received"...), devices left out. */
    public JsonObject account(String email) {
        synchronized (store) {
            JsonObject account = store.accounts.get(email).deepCopy();
            account.remove("devices");
            return account;
        }
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> join(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void join(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                head.write(b);
                String text = head.toString(StandardCharsets.ISO_8859_1);
                if (text.endsWith("\r\n\r\n") || head.size() > 65536) {
                    break;
                }
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase().contains("upgrade: websocket");
            Socket server = new Socket(InetAddress.getLoopbackAddress(),
                    upgrade ? sockets.getPort() : http.getAddress().getPort());
            open.add(client);
            open.add(server);
            server.getOutputStream().write(head.toByteArray());
            pool.execute(() -> pipe(in, server, client));
            pipe(server.getInputStream(), client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    private void pipe(InputStream in, Socket to, Socket from) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
        close(to);
        close(from);
    }

    private void close(Socket socket) {
        open.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }
}
