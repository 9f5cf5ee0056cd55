package com.galteto.control.models;

public class HateSpeechApplicationCount {

    private String HATE_SPEECH_PACKAGE_NAME;
    private int count;

    public HateSpeechApplicationCount(String HATE_SPEECH_PACKAGE_NAME, int count) {
        this.HATE_SPEECH_PACKAGE_NAME = HATE_SPEECH_PACKAGE_NAME;
        this.count = count;
    }

    public String getHATE_SPEECH_PACKAGE_NAME() {
        return HATE_SPEECH_PACKAGE_NAME;
    }

    public int getCount() {
        return count;
    }
}
