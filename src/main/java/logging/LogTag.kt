package logging

import app.util.AppLogger

/** The log tag of this object (AppLogger.tagOf). */
fun Any.logTag(): String = AppLogger.tagOf(this)
