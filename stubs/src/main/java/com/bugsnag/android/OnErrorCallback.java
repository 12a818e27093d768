// Stand-in for com.bugsnag.android.OnErrorCallback (Bugsnag Android SDK).
package com.bugsnag.android;

public interface OnErrorCallback {
    boolean onError(Event event);
}
