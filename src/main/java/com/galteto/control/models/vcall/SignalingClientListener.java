package com.galteto.control.models.vcall;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingClientListener {

    void onConnectionEstablished();

    void onOfferReceived(SessionDescription description);

    void onAnswerReceived(SessionDescription description);

    void onIceCandidateReceived(IceCandidate iceCandidate);

    void onCallEnded();
}
