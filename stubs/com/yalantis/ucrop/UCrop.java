// Stand-in for uCrop (com.yalantis:ucrop, not served by the registry): builds the request that
// starts the crop screen for a picture (source and destination URIs, aspect ratio, size limit,
// options) and starts it for a result, as UCrop.start does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_PREFIX + ".AspectRatioX", x);
        cropOptionsBundle.putFloat(EXTRA_PREFIX + ".AspectRatioY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt(EXTRA_PREFIX + ".MaxSizeX", width);
        cropOptionsBundle.putInt(EXTRA_PREFIX + ".MaxSizeY", height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClassName(activity, EXTRA_PREFIX + ".UCropActivity");
        cropIntent.putExtras(cropOptionsBundle);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setBrightnessEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".BrightnessEnabled", enabled);
        }

        public void setContrastEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".ContrastEnabled", enabled);
        }

        public void setSaturationEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".SaturationEnabled", enabled);
        }

        public void setSharpnessEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".SharpnessEnabled", enabled);
        }
    }
}
