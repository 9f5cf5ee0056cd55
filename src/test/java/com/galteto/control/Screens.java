package com.galteto.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Test helpers: wait for work that crosses threads (network on Rx io threads, answers on the main looper). */
public final class Screens {
    private Screens() {
    }

    /** Creates the androidx.startup provider that the manifest names (WorkManager starts through it), as Android does. */
    public static void startProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galteto.control.androidx-startup");
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the activity starts another one and creates it. */
    public static Activity awaitNextActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null, timeoutMillis);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
