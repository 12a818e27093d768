// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): the service can't be had here.
// Only the members the app calls; events and user properties are kept in memory, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<String> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private final Map<ConsentType, ConsentStatus> consent = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    static FirebaseAnalytics instance() { return INSTANCE; }

    /**
     * Only the event name is kept and the parameters are dropped, while the SDK logs the event
     * together with its parameters.
     */
    public synchronized void logEvent(String name, Bundle params) { loggedEvents.add(name); }

    /** For tests: the names of the events logged so far. */
    public synchronized List<String> loggedEventsForTest() { return new ArrayList<>(loggedEvents); }

    public synchronized void setUserId(String id) { userId = id; }

    public synchronized void setUserProperty(String name, String value) { userProperties.put(name, value); }

    public synchronized void setConsent(Map<ConsentType, ConsentStatus> consentSettings) { consent.putAll(consentSettings); }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {}
    }

    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }
}
