package com.galteto.control.models;

public class HateSpeechKeyword {

    private String HATE_SPEECH_KEYWORD;
    private String HATE_SPEECH_KEYWORD_CENSORED;
    private int count;

    public String getHATE_SPEECH_KEYWORD() {
        return HATE_SPEECH_KEYWORD;
    }

    public String getHATE_SPEECH_KEYWORD_CENSORED() {
        return HATE_SPEECH_KEYWORD_CENSORED;
    }

    public int getCount() {
        return count;
    }
}
