/*
 * Offers Java callers @JvmStatic logging methods. Each one looks up a logger by the owner's simple
 * class name and writes at the app's levels. The throwable forms fall back to the throwable's
 * message when no message is given.
 */
package logging

import com.selterex.domain.ext.LogDebug
import com.selterex.domain.ext.LogError
import com.selterex.domain.ext.LogInfo
import com.selterex.domain.ext.LogWarn
import java.util.logging.Logger

/** Logs under the class name of the owner, at the app's levels. */
object Logger2 {
    private fun loggerOf(owner: Any): Logger = Logger.getLogger(owner::class.java.simpleName)

    @JvmStatic
    fun log(owner: Any, message: String) = loggerOf(owner).log(LogInfo, message)

    /**
     * Unlike the message-only log, which writes at info, this throwable form writes at the error
     * level.
     */
    @JvmStatic
    fun log(owner: Any, throwable: Throwable, message: String?) = error(owner, throwable, message)

    @JvmStatic
    fun debug(owner: Any, message: String) = loggerOf(owner).log(LogDebug, message)

    @JvmStatic
    fun d(owner: Any, throwable: Throwable, message: String?) = loggerOf(owner).log(LogDebug, message ?: throwable.message, throwable)

    @JvmStatic
    fun warn(owner: Any, message: String) = loggerOf(owner).log(LogWarn, message)

    @JvmStatic
    fun error(owner: Any, message: String) = loggerOf(owner).log(LogError, message)

    @JvmStatic
    fun error(owner: Any, throwable: Throwable, message: String?) = loggerOf(owner).log(LogError, message ?: throwable.message, throwable)

    /**
     * exception logs exactly as error does.
     */
    @JvmStatic
    fun exception(owner: Any, throwable: Throwable, message: String?) = error(owner, throwable, message)

    @JvmStatic
    fun logError(owner: Any, throwable: Throwable?, message: String?) = loggerOf(owner).log(LogError, message ?: throwable?.message, throwable)
}
