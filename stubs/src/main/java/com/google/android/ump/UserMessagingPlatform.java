// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by
// Maven Central): the consent service can't be had here. Only the members the app calls.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }
}
