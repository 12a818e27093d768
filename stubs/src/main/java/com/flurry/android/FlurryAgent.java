// Stand-in for the Flurry Analytics SDK (com.flurry.android:analytics): the analytics service can't be had here.
// Only the members the app calls; values are kept in memory, nothing is sent.
package com.flurry.android;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FlurryAgent {
    private static String versionName;
    private static String userId;

    private FlurryAgent() {}

    public static void setVersionName(String name) { versionName = name; }

    public static void setUserId(String id) { userId = id; }

    public static final class Builder {
        public Builder withCaptureUncaughtExceptions(boolean capture) { return this; }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) { return this; }

        public Builder withPerformanceMetrics(int metrics) { return this; }

        /**
         * This does nothing; the real build initializes Flurry with the API key and the options
         * set above.
         */
        public void build(Context context, String apiKey) {}
    }

    public static final class UserProperties {
        private static final Map<String, String> values = new LinkedHashMap<>();

        private UserProperties() {}

        public static synchronized void set(String name, String value) { values.put(name, value); }
    }
}
