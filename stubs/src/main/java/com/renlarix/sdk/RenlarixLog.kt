// Stand-in for the Renlarix ad SDK's logging helpers (the SDK is not served): Android log lines tagged with the
// caller's class.
package com.renlarix.sdk

import android.util.Log

fun Any.logDebug(message: String) {
    Log.d(javaClass.simpleName, message)
}

fun Any.logError(message: String, throwable: Throwable? = null) {
    Log.e(javaClass.simpleName, message, throwable)
}

/** The SDK's catch-all reporter: logs what the SDK caught so that it never reaches the app. */
object StabilityHelper {
    fun logException(source: Any, throwable: Throwable) {
        Log.w(if (source is String) source else source.javaClass.simpleName, "caught", throwable)
    }
}
