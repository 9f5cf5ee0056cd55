/*
 * Choreographer frame callback that runs the wrapped runnable when the frame arrives, ignoring the
 * frame time.
 */
package app.profile;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long j) {
        runnable.run();
    }
}
