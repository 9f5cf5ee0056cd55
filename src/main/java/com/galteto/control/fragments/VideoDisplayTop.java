package com.galteto.control.fragments;

import android.view.View;

import com.galteto.control.R;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the other side's video once its track arrives (on a WebRTC thread): on the main thread the
 * track goes to the large view, the wait spinner goes, the call views are laid again so the local
 * preview stays on top, and the call timer starts.
 */
public class VideoDisplayTop {
    private final VCallFragment fragment;
    private final VideoTrack videoTrack;

    public VideoDisplayTop(VCallFragment fragment, VideoTrack videoTrack) {
        this.fragment = fragment;
        this.videoTrack = videoTrack;
    }

    public void execute() {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            View view = fragment.getView();
            if (view == null) {
                return;
            }
            SurfaceViewRenderer remoteView = view.findViewById(R.id.surface_view2);
            videoTrack.addSink(remoteView);
            view.findViewById(R.id.loading).setVisibility(View.GONE);
            fragment.reorder();
            fragment.startTimer(fragment.connectionTime);
        });
    }
}
