/*
 * Logs a failed consent form load through the logger derived from the AppComponents activity,
 * giving the error code and message on one line.
 */
package app.settings2;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import app.util.AppLogger;

public final class ConsentFormListener implements OnConsentFormLoadFailureListener {

    public final AppComponents activity;

    public ConsentFormListener(final AppComponents activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        String logger = AppLogger.getLogger(activity);
        // A null FormError is accepted: both the code and the message then print as null, and no
        // exception is raised.
        Integer code = formError != null ? Integer.valueOf(formError.getErrorCode()) : null;
        String message = formError != null ? formError.getMessage() : null;
        AppLogger.log(logger, "loadConsentForm error code: " + code + ", " + message, false);
    }
}
