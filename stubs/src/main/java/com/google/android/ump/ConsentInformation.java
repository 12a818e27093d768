// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform): no consent service answers
// here, so the status stays UNKNOWN, as it is before the SDK's first successful update; only a test's own
// setConsentStatusForTest changes it.
package com.google.android.ump;

public class ConsentInformation {
    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {}

    public int getConsentStatus() { return consentStatus; }

    /** Tests only: the status the consent service would have stored (ConsentStatus). */
    public void setConsentStatusForTest(int status) { consentStatus = status; }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }
}
