// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform): no consent service answers
// here, so the status stays UNKNOWN, as it is before the SDK's first successful update.
package com.google.android.ump;

public class ConsentInformation {
    ConsentInformation() {}

    public int getConsentStatus() { return ConsentStatus.UNKNOWN; }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }
}
