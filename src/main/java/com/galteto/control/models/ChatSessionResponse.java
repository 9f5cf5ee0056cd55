package com.galteto.control.models;

public class ChatSessionResponse {

    private String token;
    private String sourcePrefix;
    private String destinationPrefix;

    public String getToken() {
        return token;
    }

    public String getSourcePrefix() {
        return sourcePrefix;
    }

    public String getDestinationPrefix() {
        return destinationPrefix;
    }
}
