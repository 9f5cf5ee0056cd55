// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// what a video track's frames are sent to (no frames are made here).
package org.webrtc;

public interface VideoSink {
}
