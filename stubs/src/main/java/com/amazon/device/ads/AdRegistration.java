// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. Only the members the app calls; settings are kept in memory.
package com.amazon.device.ads;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdRegistration {
    private static final Map<String, String> customAttributes = new LinkedHashMap<>();
    private static DTBAdNetworkInfo networkInfo;
    private static String appKey;

    private AdRegistration() {}

    /**
     * This only stores the key and returns nothing, whereas the real getInstance returns an
     * AdRegistration instance.
     */
    public static synchronized void getInstance(String key, Context context) { appKey = key; }

    public static synchronized boolean isInitialized() { return appKey != null; }

    public static synchronized void addCustomAttribute(String name, String value) { customAttributes.put(name, value); }

    public static synchronized void removeCustomAttribute(String name) { customAttributes.remove(name); }

    public static synchronized void setAdNetworkInfo(DTBAdNetworkInfo info) { networkInfo = info; }
}
