/*
 * Routes every log call through one write function. It looks up a java.util.logging logger by the
 * source's simple class name and logs at one of the app's levels. The receiver extensions below
 * pass themselves as the source.
 */
package logging

import com.selterex.domain.ext.LogDebug
import com.selterex.domain.ext.LogError
import com.selterex.domain.ext.LogInfo
import com.selterex.domain.ext.LogWarn
import java.util.logging.Level

/**
 * The app's log, under the class name of the object that logs.
 */
object Logger {
    /**
     * A null message falls back to the throwable's message; when both are null, the record has no
     * text.
     */
    private fun write(source: Any, level: Level, message: String?, throwable: Throwable? = null) =
        java.util.logging.Logger.getLogger(source::class.java.simpleName).log(level, message ?: throwable?.message, throwable)

    fun debug(source: Any, message: String) = write(source, LogDebug, message)

    fun info(source: Any, message: String) = write(source, LogInfo, message)

    fun warn(source: Any, message: String) = write(source, LogWarn, message)

    fun error(source: Any, throwable: Throwable? = null, msg: String? = null) = write(source, LogError, msg, throwable)

    fun d(source: Any, throwable: Throwable?, message: String?) = write(source, LogDebug, message, throwable)

    fun logError(source: Any, throwable: Throwable?, message: String?) = write(source, LogError, message, throwable)

    fun logException(source: Any, throwable: Throwable, message: String?) = write(source, LogError, message, throwable)
}

/** Logs a message (or a caught error) for the receiver. */
fun Any.log(message: String) = Logger.debug(this, message)

/**
 * A throwable on its own is logged at the error level, with its message as the text.
 */
fun Any.log(throwable: Throwable) = Logger.error(this, throwable)

/** Logs one step of a memory, cache and network read. */
fun Any.logEmittingCache(message: String) = Logger.debug(this, message)

fun Any.logFailure(throwable: Throwable, message: String?) = Logger.error(this, throwable, message)

fun Any.d(throwable: Throwable, message: String?) = Logger.d(this, throwable, message)
