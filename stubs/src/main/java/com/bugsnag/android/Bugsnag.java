// Stand-in for the Bugsnag Android SDK (com.bugsnag:bugsnag-android): the error reporting service can't be had here.
// Only the members the app calls; start() keeps the configuration, metadata is held in memory, nothing is sent.
package com.bugsnag.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bugsnag {
    private static Configuration config;
    private static final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();

    private static final List<String> breadcrumbs = new ArrayList<>();
    private static final List<Throwable> notified = new ArrayList<>();

    private Bugsnag() {}

    /**
     * This works before start; the real SDK throws IllegalStateException for any call made before
     * Bugsnag.start.
     */
    public static synchronized void leaveBreadcrumb(String message) { breadcrumbs.add(message); }

    public static synchronized void notify(Throwable exception) {
        if (config == null) throw new IllegalStateException("Bugsnag.start must be called first");
        notified.add(exception);
    }

    /**
     * This returns nothing; the real start returns the Client.
     */
    public static synchronized void start(Context context, Configuration configuration) {
        config = configuration;
    }

    public static synchronized void addMetadata(String section, Map<String, ?> values) {
        if (config == null) throw new IllegalStateException("Bugsnag.start must be called first");
        metadata.computeIfAbsent(section, k -> new LinkedHashMap<>()).putAll(values);
    }
}
