package com.galteto.control.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Reads the utm_* parameters of the install referrer ("utm_source=a&utm_medium=b"). */
public class InstallReferrerHelper {

    public Map<String, String> getHashMapFromQuery(String query) throws UnsupportedEncodingException {
        if (query == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int idx = pair.indexOf('=');
            if (idx > 0) {
                params.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }
        }
        return params;
    }
}
