package platform;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class ExtensionsCompat {
    public static WindowInsetsAnimation.Bounds newInsetsBounds(
            Insets lowerBound,
            Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(
                1000000);
    }

    public static void setInsetsAt(
            WindowInsets.Builder builder,
            int insetType,
            Insets value) {
        builder.setInsets(insetType, value);
    }

    public static void noOp() {
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static WindowInsetsAnimation newInsetsAnimation(
            int type, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(type, interpolator, durationMillis);
    }
}
