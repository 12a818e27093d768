/*
 * A java.util.logging Handler that sends records to logcat in debug mode and to Firebase trackers
 * otherwise. In debug mode, isLoggable uses the base Handler checks, and publish writes the
 * message with any stack trace through Log.println. The tag in that case comes from the level's
 * class and the priority from its integer value. Otherwise, isLoggable and publish both require
 * LogRecordFilter.shouldLog, and publish passes the message and any throwable to every tracker.
 * Any throwable raised while publishing is caught and reported through ErrorLogger and Log.e, so
 * it never reaches the caller.
 */
package app.ads

import android.util.Log
import app.logfilter.LogRecordFilter
import app.util.BaseLevel
import app.util.ErrorLogger
import app.util.FineLevelPrimary
import app.util.FineLevelQuaternary
import app.util.FineLevelSecondary
import app.util.FineLevelTertiary
import app.util.SevereLevelOctonary
import app.util.SevereLevelPrimary
import app.util.SevereLevelQuaternary
import app.util.SevereLevelQuinary
import app.util.SevereLevelSecondary
import app.util.SevereLevelSeptenary
import app.util.SevereLevelTertiary
import analytics.FirebaseEventTracker
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

class CrashlyticsLogHandler(
    private val debugMode: Boolean,
    private val loggers: List<FirebaseEventTracker>
) : Handler() {
    /**
     * The handler holds no buffer or stream, so close and flush have nothing to do.
     */
    override fun close() {
    }

    override fun flush() {
    }

    override fun isLoggable(record: LogRecord?): Boolean {
        return if (this.debugMode) {
            super.isLoggable(record)
        } else if (record != null && LogRecordFilter.shouldLog(record)) {
            true
        } else {
            false
        }
    }

    override fun publish(record: LogRecord) {
        try {
            if (this.debugMode) {
                var tag: String
                var message: String
                val recordMessage = record.message
                // A null or empty message with no throwable is dropped. With a throwable but no
                // message, only the stack trace is logged.
                if (recordMessage != null && !recordMessage.isEmpty()) {
                    message = recordMessage
                    val thrown = record.thrown
                    if (thrown != null) {
                        message += "\n" + Log.getStackTraceString(thrown)
                    }
                } else if (record.thrown == null) {
                    return
                } else {
                    message = Log.getStackTraceString(record.thrown)
                }
                val level = record.level
                // The level's runtime class is tested in order. A level matching none of the
                // listed classes gets the "[m]" prefix.
                tag = if (level is SevereLevelPrimary || level is SevereLevelSecondary || level is FineLevelPrimary) {
                    "[a] ${record.loggerName}"
                } else if (level is SevereLevelSeptenary || level is SevereLevelOctonary || level is FineLevelQuaternary) {
                    "[w] ${record.loggerName}"
                } else if (level is SevereLevelTertiary || level is SevereLevelQuaternary || level is FineLevelSecondary) {
                    "[i] ${record.loggerName}"
                } else if (level is BaseLevel || level is SevereLevelQuinary || level is FineLevelTertiary) {
                    "[p] ${record.loggerName}"
                } else {
                    "[m] ${record.loggerName}"
                }
                // The match is on exact values: SEVERE 1000 or 1001 gives ERROR, WARNING 900 or
                // 901 gives WARN, and INFO 800 or 801 gives INFO. Every other value, such as FINE
                // 500 or 950, gives DEBUG.
                val priority = when (record.level.intValue()) {
                    Level.SEVERE.intValue(), Level.SEVERE.intValue() + 1 -> {
                        Log.ERROR
                    }

                    Level.WARNING.intValue(), Level.WARNING.intValue() + 1 -> {
                        Log.WARN
                    }

                    Level.INFO.intValue(), Level.INFO.intValue() + 1 -> {
                        Log.INFO
                    }

                    Level.FINE.intValue() -> {
                        Log.DEBUG
                    }

                    else -> Log.DEBUG
                }
                Log.println(priority, tag, message)
            } else if (LogRecordFilter.shouldLog(record)) {
                val message = record.message
                // Unlike the debug path, an empty message is still sent here, and a null message
                // skips only the log call, not recordException.
                if (message != null) {
                    for (firebaseEventTracker in loggers) {
                        val log = "${record.loggerName}: $message"
                        firebaseEventTracker.log(log)
                    }
                }
                val thrown = record.thrown
                if (thrown != null) {
                    for (firebaseEventTracker in loggers) {
                        firebaseEventTracker.recordException(thrown)
                    }
                }
            }
        } catch (th: Throwable) {
            val simpleName = CrashlyticsLogHandler::class.java.simpleName
            ErrorLogger.report(th)
            Log.e(simpleName, "Error logging message", th)
        }
    }
}
