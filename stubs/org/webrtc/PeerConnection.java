// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// the connection to the other side of a call (the app only keeps it).
package org.webrtc;

public class PeerConnection {
}
