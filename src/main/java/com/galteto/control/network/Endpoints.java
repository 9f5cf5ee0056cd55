package com.galteto.control.network;

/**
 * The one setting that points every backend address at another server: when the system property
 * {@code galteto.backend} is set (e.g. {@code http://127.0.0.1:8080}), an address keeps its path and query
 * but takes that scheme, host and port (ws/wss addresses take ws/wss). Unset, the address stays as written.
 */
public final class Endpoints {

    private Endpoints() {
    }

    public static String base(String address) {
        String backend = System.getProperty("galteto.backend");
        if (backend == null || backend.isEmpty()) {
            return address;
        }
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        int schemeEnd = address.indexOf("://");
        int pathStart = address.indexOf('/', schemeEnd + 3);
        if (address.startsWith("ws")) {
            backend = backend.replaceFirst("^http", "ws");
        }
        return pathStart < 0 ? backend : backend + address.substring(pathStart);
    }
}
