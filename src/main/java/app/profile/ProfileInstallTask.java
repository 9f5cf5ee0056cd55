/*
 * Runnable that writes the app's profile. With mode 0 it starts a new single-thread pool and
 * resubmits itself with mode 1. The mode 1 run then calls ProfileInstaller.writeProfile with an
 * inline executor and the default diagnostics callback.
 */
package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import app.handwriting.ThreadExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int mode;
    public final Context context;

    public ProfileInstallTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    final public void run() {
        int mode$ = mode;
        if (mode$ != 0) {
            Executor executor = new ThreadExecutor(0);
            ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
            ProfileInstaller.writeProfile(context, executor, diagnosticsCallback);
        } else {
            // With a core size of 0 and a keep-alive of 0, the pool's single thread ends once the
            // queue is empty, so no idle thread lingers.
            new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(context, 1));
        }
    }
}
