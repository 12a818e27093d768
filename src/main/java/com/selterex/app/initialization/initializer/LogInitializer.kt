package com.selterex.app.initialization.initializer

import android.os.Process
import android.os.SystemClock

/** The start-up timing logs count from here. */
object LogInitializer {
    /** When the process started, on the wall clock (System.currentTimeMillis). */
    val startTime: Long = System.currentTimeMillis() - (SystemClock.uptimeMillis() - Process.getStartUptimeMillis())
}
