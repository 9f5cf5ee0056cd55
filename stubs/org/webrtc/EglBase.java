// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// the GL context video is rendered with (the app only keeps it).
package org.webrtc;

public interface EglBase {
}
