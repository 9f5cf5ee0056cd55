// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// a stream the other side sends, with its video tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
