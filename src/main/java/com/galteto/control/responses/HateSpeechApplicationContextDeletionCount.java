package com.galteto.control.responses;

public class HateSpeechApplicationContextDeletionCount {
    private String HATE_SPEECH_PACKAGE_NAME;
    private int count;

    public String getHATE_SPEECH_PACKAGE_NAME() {
        return HATE_SPEECH_PACKAGE_NAME;
    }

    public int getCount() {
        return count;
    }
}
