package app.logging

import app.util.AppLogger

/** The one-argument error log the shortcut builders call: the throwable, reported remotely. */
fun Any.logError(throwable: Throwable) = AppLogger.logError(throwable.message ?: "error", throwable, this, true)
