/*
 * Two static maps share the same three negative Integer codes: messages maps each code to a
 * guidance text and codeNames maps it to a constant name. A lookup for any other code returns
 * null.
 */
package app.review.errors;

import java.util.HashMap;

public abstract class ReviewErrors {
    public static final HashMap messages = new HashMap();
    public static final HashMap codeNames = new HashMap();

    static {
        // The keys are boxed Integers, so lookups must use Integer or an autoboxed int; a Long key
        // would never match.
        Integer playStoreNotFound = -1;
        messages.put(playStoreNotFound, "The Play Store app is either not installed or not the official version.");
        Integer invalidRequest = -2;
        messages.put(invalidRequest, "Call first requestReviewFlow to get the ReviewInfo.");
        Integer internalError = -100;
        messages.put(internalError, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        codeNames.put(playStoreNotFound, "PLAY_STORE_NOT_FOUND");
        codeNames.put(invalidRequest, "INVALID_REQUEST");
        codeNames.put(internalError, "INTERNAL_ERROR");
    }
}
