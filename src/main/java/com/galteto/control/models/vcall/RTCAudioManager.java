package com.galteto.control.models.vcall;

import android.content.Context;
import android.media.AudioManager;

public class RTCAudioManager {

    private final AudioManager audioManager;

    private RTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static RTCAudioManager create(Context context) {
        return new RTCAudioManager(context);
    }

    public void selectAudioDevice(AudioDevice device) {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
    }

    public enum AudioDevice {
        SPEAKER_PHONE
    }
}
