package app.settings2;

import app.consent.ConsentFormCallback;
import app.consent.ConsentFormError;
import app.util.AppLogger;

import java.util.logging.Logger;

/**
 * Logs consent-form load failures and takes no other action.
 */
public final class ConsentFormListener implements ConsentFormCallback {

    public final AppComponents activity;

    public ConsentFormListener(final AppComponents activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadFailure(ConsentFormError formError) {
        Logger logger = AppLogger.getLogger(activity);
        // A null formError is still logged, with the code and message shown as "null".
        Integer code = formError != null ? Integer.valueOf(formError.errorCode) : null;
        String message = formError != null ? formError.message : null;
        AppLogger.log(logger, "loadConsentForm error code: " + code + ", " + message, false);
    }
}
