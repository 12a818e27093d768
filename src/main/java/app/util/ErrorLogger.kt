/*
 * All three entry points end in AppLogger.logError, with the throwable's toString as the message
 * and the fixed tag ErrorLogger. The caller's class therefore never appears in the tag.
 */
package app.util

/**
 * Reports a caught failure: logged as an error and marked remote, so the crash reporting providers
 * get it too (see AppLogger). The three names are the ones the callers use.
 */
object ErrorLogger {
    @JvmStatic
    fun report(throwable: Throwable) = AppLogger.logError(throwable.toString(), throwable, "ErrorLogger", true)

    @JvmStatic
    fun log(throwable: Throwable) = report(throwable)

    @JvmStatic
    fun record(throwable: Throwable) = report(throwable)
}
