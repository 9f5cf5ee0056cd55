package com.galteto.control.models.vcall;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.RtpTransceiver;

public abstract class PeerConnectionObserver {

    public void onIceCandidate(IceCandidate iceCandidate) {
    }

    public void onAddStream(MediaStream mediaStream) {
    }

    public void onTrack(RtpTransceiver rtpTransceiver) {
    }
}
