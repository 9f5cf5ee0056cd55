package platform;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class MiscApiCompat {
    public static PackageManager.ApplicationInfoFlags applicationInfoFlagsNone() {
        return PackageManager.ApplicationInfoFlags.of(
                PackageManager.GET_META_DATA);
    }

    public static OnBackInvokedCallback asBackCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

    public static PackageManager.PackageInfoFlags packageInfoFlagsNone() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra(
                "ClientCallbackMessenger", Messenger.class);
    }

    public static Object getProfilePictureUri(Bundle metadata) {
        return metadata.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri.class);
    }

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            androidx.appcompat.app.c_2 callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback);
    }

    public static Object getDialogIntent(Bundle state) {
        return state.getParcelable(
                "dialog.intent",
                PendingIntent.class);
    }
}
