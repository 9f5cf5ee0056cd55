package com.galteto.control.models.vcall;

import org.webrtc.SessionDescription;

import timber.log.Timber;

public class SimpleSdpObserver {

    public void onCreateSuccess(SessionDescription description) {
        Timber.d("sdp created: %s", description.type);
    }
}
