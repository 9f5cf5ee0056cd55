package platform;

import android.app.job.JobInfo;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class PlatformCalls {
    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void requireNetwork(JobInfo.Builder jobInfoBuilder, NetworkRequest networkRequest) {
        jobInfoBuilder.setRequiredNetwork(networkRequest);
    }

    public static void loopRingtone(Ringtone ringtone) {
        ringtone.setLooping(true);
    }

    public static void markAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void markImportantWhileForeground(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setImportantWhileForeground(true);
    }

    public static void resetAmbientShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void resetSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
