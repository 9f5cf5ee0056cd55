// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (not served by the registry):
// keeps the breadcrumb log messages in memory (the real one attaches them to crash reports).
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> logs = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }
}
