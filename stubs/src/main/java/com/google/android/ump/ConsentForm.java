// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform): the form the consent service sends.
// The stand-in never loads one (see UserMessagingPlatform); only the members the app calls.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
