// Stand-in for com.facebook.ads.AdSettings (Meta Audience Network): only the members the app calls.
package com.facebook.ads;

public final class AdSettings {
    private static String mediationService;

    private AdSettings() {}

    public static void setMediationService(String service) { mediationService = service; }
}
