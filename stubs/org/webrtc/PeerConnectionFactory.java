// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// makes peer connections (the app only keeps it).
package org.webrtc;

public class PeerConnectionFactory {
}
