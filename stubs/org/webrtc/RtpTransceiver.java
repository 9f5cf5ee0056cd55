// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// a sender/receiver pair of a peer connection.
package org.webrtc;

public class RtpTransceiver {
    private final RtpReceiver receiver;

    public RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
