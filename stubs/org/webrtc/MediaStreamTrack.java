// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// a track of a media stream.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;

    public MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
