// Stand-in for Firebase Crashlytics (an Android AAR that reports to a Firebase project): keeps the recorded throwables, in order.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        // Only kept here; Crashlytics reports it as non-fatal.
        recorded.add(throwable);
    }
}
