package com.galteto.control.models.vcall;

import android.content.Context;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

public class RTCClient {

    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SignalingClient signalingClient;
    private SessionDescription remoteDescription;
    private Integer videoMaxBitrate;
    private boolean frontCamera = true;

    public RTCClient(Context context, VideoCallParams videoCallParams, PeerConnectionObserver observer) {
    }

    public void initSurfaceView(SurfaceViewRenderer view) {
    }

    public void startLocalVideoCapture(SurfaceViewRenderer localView, VideoCallParams videoCallParams) {
    }

    public void setSignalingClient(SignalingClient signalingClient) {
        this.signalingClient = signalingClient;
    }

    public void call(SimpleSdpObserver sdpObserver, VideoCallParams videoCallParams) {
        sendDescription(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void answer(SimpleSdpObserver sdpObserver, VideoCallParams videoCallParams) {
        sendDescription(sdpObserver, SessionDescription.Type.ANSWER);
    }

    private void sendDescription(SimpleSdpObserver sdpObserver, SessionDescription.Type type) {
        SessionDescription description = new SessionDescription(type, "");
        signalingClient.send(description);
        sdpObserver.onCreateSuccess(description);
    }

    public void onRemoteSessionReceived(SessionDescription description) {
        remoteDescription = description;
    }

    public void addIceCandidate(IceCandidate iceCandidate) {
        remoteCandidates.add(iceCandidate);
    }

    public void setVideoMaxBitrate(Integer videoMaxBitrate) {
        this.videoMaxBitrate = videoMaxBitrate;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void disconnect() {
        remoteCandidates.clear();
        remoteDescription = null;
        signalingClient = null;
    }
}
