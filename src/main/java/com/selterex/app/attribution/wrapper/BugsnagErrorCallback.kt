/*
 * Returning false from onError drops the event, so debuggable builds send no reports while other
 * builds send every one.
 */
package com.selterex.app.attribution.wrapper

import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback

/** A debuggable build reports nothing to Bugsnag. */
class BugsnagErrorCallback(private val isDebuggable: Boolean) : OnErrorCallback {
    override fun onError(event: Event): Boolean = !isDebuggable
}
