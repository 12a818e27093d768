// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics): the service can't be
// had here. Only the members the app calls; keys are kept in memory, nothing is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    /**
     * The flag is stored but nothing reads it, so logs and exceptions are kept either way; the SDK
     * stops collecting when it is off.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void setUserId(String id) { userId = id; }

    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value); }

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();

    public synchronized void log(String message) { logs.add(message); }

    public synchronized void recordException(Throwable throwable) { recorded.add(throwable); }
}
