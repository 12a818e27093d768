/*
 * Logs errors through java.util.logging, under the receiver's simple class name, at the LogError
 * level. When no message is given, the throwable's own message is used.
 */
@file:JvmName("LogErrorKt")

package logging

import com.selterex.domain.ext.LogError
import java.util.logging.Logger

/** Logs an error under the class name of the receiver. */
fun Any.logError(throwable: Throwable, message: String? = null) =
    Logger.getLogger(this::class.java.simpleName).log(LogError, message ?: throwable.message, throwable)

fun Any.logError(message: String) =
    Logger.getLogger(this::class.java.simpleName).log(LogError, message)
