/*
 * Logs through java.util.logging under the receiver's simple class name. Caught exceptions go at
 * LogError, using the throwable's message when none is passed, and plain messages go at LogInfo.
 */
@file:JvmName("LogExceptionKt")

package logging

import com.selterex.domain.ext.LogError
import com.selterex.domain.ext.LogInfo
import java.util.logging.Logger

/** Logs a caught exception under the class name of the receiver. */
fun Any.logException(throwable: Throwable, message: String? = null) =
    Logger.getLogger(this::class.java.simpleName).log(LogError, message ?: throwable.message, throwable)

fun Any.logMessage(message: String) =
    Logger.getLogger(this::class.java.simpleName).log(LogInfo, message)
