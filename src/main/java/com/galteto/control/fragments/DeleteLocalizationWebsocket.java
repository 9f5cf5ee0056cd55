package com.galteto.control.fragments;

// Websocket message telling the map that a location point was withdrawn; Gson fills it.
public class DeleteLocalizationWebsocket {
    private DeleteLocalization deleteLocalization;

    public DeleteLocalization getDeleteLocalization() {
        return deleteLocalization;
    }

    public static class DeleteLocalization {
        private Long timestamp;

        public Long getTimestamp() {
            return timestamp;
        }
    }
}
