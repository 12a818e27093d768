// Stand-in for com.bugsnag.android.Event (Bugsnag Android SDK): an error about to be reported.
package com.bugsnag.android;

public class Event {
    private final Throwable originalError;

    public Event(Throwable originalError) { this.originalError = originalError; }

    public Throwable getOriginalError() { return originalError; }
}
