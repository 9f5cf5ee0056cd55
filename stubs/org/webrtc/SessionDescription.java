// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// an offer or answer exchanged over signalling.
package org.webrtc;

public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER, PRANSWER, ANSWER, ROLLBACK
    }
}
