// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// receives one track.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    public RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public MediaStreamTrack getTrack() {
        return track;
    }
}
