// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// a video track.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id);
    }
}
