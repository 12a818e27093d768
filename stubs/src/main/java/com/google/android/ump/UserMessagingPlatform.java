// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served by
// Maven Central): the consent service can't be had here. Only the members the app calls. No consent form can be
// loaded (the form comes from the consent service): a load always fails with an internet error.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "No consent form: the consent service can't be reached."));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
