/*
 * Sends every app log call to the Android log under a tag derived from its owner, and can mirror
 * it to a java.util.logging logger. The many entry points are thin aliases. They funnel into
 * log(priority, …) for the Android line, and the private write adds a JUL record only when remote
 * is true. logWithLevel and log(Level, …) skip the Android log and write to JUL only.
 */
package app.util

import android.util.Log
import java.util.logging.Level

/**
 * The app's logger: a tag (the caller's simple class name) and a message, written to the Android log.
 * The remote flag marks lines the attribution and crash reporting providers also get; they read the
 * java.util.logging root logger (see the Application), so those lines are logged there too.
 */
object AppLogger {
    /**
     * Remote records go through this JUL logger, and by default they also reach its parents'
     * handlers up to the root.
     */
    private val remote = java.util.logging.Logger.getLogger("AppLogger")

    /** The tag for [owner]: a string stays as it is, a class gives its simple name, any other object its class's. */
    @JvmStatic
    fun tagOf(owner: Any?): String = when (owner) {
        // A null owner gets the fixed tag. A class with an empty simple name, such as an anonymous
        // one, uses its full name instead.
        null -> "AppLogger"
        is String -> owner
        is Class<*> -> owner.simpleName.ifEmpty { owner.name }
        else -> owner.javaClass.simpleName.ifEmpty { owner.javaClass.name }
    }

    /**
     * Aliases for the callers' names. Each returns the tag string, not a logger object.
     */
    @JvmStatic fun tag(owner: Any?): String = tagOf(owner)
    @JvmStatic fun tagFor(owner: Any?): String = tagOf(owner)
    @JvmStatic fun logger(owner: Any?): String = tagOf(owner)
    @JvmStatic fun loggerFor(owner: Any?): String = tagOf(owner)
    @JvmStatic fun getLogger(owner: Any?): String = tagOf(owner)
    @JvmStatic fun getClassLogger(owner: Any?): String = tagOf(owner)

    /** Writes [message] and [throwable] at [priority] (android.util.Log levels) under [tag]. */
    @JvmStatic
    fun log(priority: Int, message: String?, throwable: Throwable?, tag: Any?) {
        // With no message, the throwable's toString is used, and with neither an empty line is
        // written. For example, log(Log.WARN, null, e, this) writes e.toString() followed by the
        // stack trace.
        val text = message ?: throwable?.toString() ?: ""
        Log.println(priority, tagOf(tag), if (throwable != null) text + "\n" + Log.getStackTraceString(throwable) else text)
    }

    @JvmStatic
    @JvmOverloads
    fun log(tag: Any?, message: String, remote: Boolean = false) = write(Log.INFO, tag, message, null, remote)

    @JvmStatic
    fun log(level: Level, message: String) = logWithLevel(level, message)

    @JvmStatic
    @JvmOverloads
    fun debug(tag: Any?, message: String, remote: Boolean = false) = write(Log.DEBUG, tag, message, null, remote)

    @JvmStatic
    @JvmOverloads
    fun info(tag: Any?, message: String, remote: Boolean = false) = write(Log.INFO, tag, message, null, remote)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: Any?, message: String, remote: Boolean = false) = write(Log.WARN, tag, message, null, remote)

    @JvmStatic
    fun error(tag: Any?, message: String) = write(Log.ERROR, tag, message, null, false)

    @JvmStatic
    fun error(message: String, throwable: Throwable?, tag: Any?, remote: Boolean) = write(Log.ERROR, tag, message, throwable, remote)

    @JvmStatic
    fun logError(message: String, throwable: Throwable?, tag: Any?, remote: Boolean) = write(Log.ERROR, tag, message, throwable, remote)

    @JvmStatic
    fun logError(tag: Any?, message: String, remote: Boolean) = write(Log.ERROR, tag, message, null, remote)

    @JvmStatic
    fun logError(priority: Int, message: String?, throwable: Throwable?, tag: Any?) = log(priority, message, throwable, tag)

    @JvmStatic
    fun logDebug(tag: Any?, message: String) = write(Log.DEBUG, tag, message, null, false)

    @JvmStatic
    fun logMessage(tag: Any?, message: String) = write(Log.INFO, tag, message, null, false)

    /**
     * Unlike logMessage, this two-argument form writes at DEBUG.
     */
    @JvmStatic
    fun write(tag: Any?, message: String) = write(Log.DEBUG, tag, message, null, false)

    /** Logs through java.util.logging, where the Application routes records to the log providers. */
    @JvmStatic
    @JvmOverloads
    fun logWithLevel(level: Level, message: String, throwable: Throwable? = null) = remote.log(level, message, throwable)

    private fun write(priority: Int, tag: Any?, message: String, throwable: Throwable?, remote: Boolean) {
        log(priority, message, throwable, tag)
        if (remote) {
            // Android priorities map to JUL levels: ERROR and above to SEVERE, WARN to WARNING,
            // anything lower to INFO. The tag goes in front of the message because JUL records
            // carry no tag.
            this.remote.log(if (priority >= Log.ERROR) Level.SEVERE else if (priority >= Log.WARN) Level.WARNING else Level.INFO, tagOf(tag) + ": " + message, throwable)
        }
    }
}
