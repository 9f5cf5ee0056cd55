package com.galteto.control.models;

public class HateSpeechCategory {

    private String HATE_SPEECH_CATEGORY;
    private int count;

    public String getHATE_SPEECH_CATEGORY() {
        return HATE_SPEECH_CATEGORY;
    }

    public int getCount() {
        return count;
    }
}
