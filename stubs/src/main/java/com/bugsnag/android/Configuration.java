// Stand-in for com.bugsnag.android.Configuration (Bugsnag Android SDK): only the members the app calls.
// The app sets the SDK's inner configuration through its minified fields (a.o app type, a.m.b, a.i).
package com.bugsnag.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Configuration {
    /** The SDK's inner configuration object, under its minified name. */
    public final Impl a = new Impl();
    private final List<OnErrorCallback> onErrorCallbacks = new ArrayList<>();
    private Set<String> discardClasses = Collections.emptySet();
    private String userId;

    /**
     * The context is ignored here; the real load reads settings such as the API key from the app
     * manifest.
     */
    public static Configuration load(Context context) {
        return new Configuration();
    }

    public void addOnError(OnErrorCallback callback) { onErrorCallbacks.add(callback); }

    public void setUser(String id, String email, String name) { userId = id; }

    public Set<String> getDiscardClasses() { return discardClasses; }

    public void setDiscardClasses(Set<String> classes) { discardClasses = classes; }

    public static final class Impl {
        /** app type */
        public String o;
        /** persist user */
        public boolean i;
        /** enabled error types */
        public final ErrorTypes m = new ErrorTypes();
    }

    public static final class ErrorTypes {
        /** ANRs */
        public boolean b = true;
    }
}
