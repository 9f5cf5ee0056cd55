/*
 * Runnable that delivers one profile-writing result code, with its payload, to the diagnostics
 * callback held by the DeviceProfileWriter.
 */
package app.profile;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

public final class ProfileResultTask implements Runnable {
    public final int resultCode;
    public final Object payload;
    public final DeviceProfileWriter writer;

    /**
     * The payload arrives as a Serializable and is stored as Object, then cast back on run, so
     * only Serializable values reach the callback.
     */
    public ProfileResultTask(DeviceProfileWriter writer, int resultCode, Serializable payload) {
        this.writer = writer;
        this.resultCode = resultCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        DeviceProfileWriter writer = this.writer;
        ProfileInstaller.DiagnosticsCallback diagnosticsCallback = writer.b;
        Serializable result = (Serializable) payload;
        diagnosticsCallback.onResultReceived(resultCode, result);
    }
}
