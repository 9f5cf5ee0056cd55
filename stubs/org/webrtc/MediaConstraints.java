// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// the media constraints of a call (the app only keeps them).
package org.webrtc;

public class MediaConstraints {
}
