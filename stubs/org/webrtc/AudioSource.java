// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// an audio source of a call (the app only keeps it).
package org.webrtc;

public class AudioSource {
}
