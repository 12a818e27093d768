@file:JvmName("ErrorLogKt")

package app.util

import com.selterex.domain.ext.LogError
import com.selterex.domain.ext.LogErrorRemote
import java.util.logging.Logger

/** A logger named after the class of its receiver. */
val Any.logger: Logger get() = Logger.getLogger(this::class.java.simpleName)

/** Logs an error; remote ones (isRemote) at the level that is also reported off the device. */
fun error(message: String, throwable: Throwable?, logger: Logger, isRemote: Boolean) =
    logger.log(if (isRemote) LogErrorRemote else LogError, message, throwable)
