/*
 * Executor that runs each task inline on the calling thread when mode is 0, and otherwise hands it
 * to the shared IO thread executor.
 */
package app.handwriting;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        int i = mode;
        if (i != 0) {
            ArchTaskExecutor.getIOThreadExecutor().execute(r);
        } else {
            r.run();
        }
    }
}
