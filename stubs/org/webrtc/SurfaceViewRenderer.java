// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry; no native media here):
// the view a video track is shown in; nothing is rendered here.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frees the renderer; nothing was rendered here, so there is nothing to free. */
    public void release() {
    }
}
