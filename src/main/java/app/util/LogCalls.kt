/*
 * Top-level wrappers over AppLogger for callers that use plain functions. Each forwards its
 * arguments unchanged.
 */
package app.util

/** Top-level forms of the AppLogger calls, as some callers make them. */
fun loggerOf(owner: Any?): String = AppLogger.tagOf(owner)

fun logInfo(tag: Any?, message: String, remote: Boolean) = AppLogger.info(tag, message, remote)

fun logError(message: String, throwable: Throwable?, tag: Any?, remote: Boolean) =
    AppLogger.logError(message, throwable, tag, remote)

/**
 * Writes only to the Android log, never to the remote logger.
 */
fun logAtLevel(priority: Int, message: String?, throwable: Throwable?, tag: Any?) =
    AppLogger.log(priority, message, throwable, tag)
