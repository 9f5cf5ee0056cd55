package platform;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.login.R;

public abstract class InsetsCompat {
    public static void applySystemGestureInsets(
            WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatoryGestureInsets(
            WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableInsets(
            WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void applySystemWindowInsets(
            WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(
            WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout layout,
            Context context,
            int[] attrs,
            AttributeSet attrSet,
            TypedArray typedArray) {
        layout.saveAttributeDataForStyleable(
                context,
                attrs,
                attrSet,
                typedArray,
                R.attr.coordinatorLayoutStyle,
                0);
    }
}
