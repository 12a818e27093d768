// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a push message's data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public RemoteMessage(Map<String, String> data) { this(null, data); }

    /** The sender (a topic or sender id). */
    public String getFrom() { return from; }

    public Map<String, String> getData() { return data; }
}
