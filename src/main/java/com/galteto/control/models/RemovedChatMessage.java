package com.galteto.control.models;

public class RemovedChatMessage {

    private int position;

    public RemovedChatMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
