package com.galteto.control.models;

public class CheckinStatus {

    private String text;
    private String color;

    public CheckinStatus(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
