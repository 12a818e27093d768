package app.util

import android.util.Log

/**
 * Records a caught failure that the app carries on from: written to the log at error level.
 */
object ErrorLogger {
    @JvmStatic
    fun report(throwable: Throwable) = AppLogger.log(Log.ERROR, null, throwable, this)

    @JvmStatic
    fun record(throwable: Throwable) = report(throwable)

    @JvmStatic
    fun log(throwable: Throwable) = report(throwable)
}
