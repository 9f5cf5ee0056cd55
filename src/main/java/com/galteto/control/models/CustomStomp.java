package com.galteto.control.models;

import java.util.Map;

public class CustomStomp {

    public static CustomStompClient over(Class<?> clazz, String uri, Map<String, String> connectHeaders) {
        return new CustomStompClient(uri, connectHeaders);
    }
}
