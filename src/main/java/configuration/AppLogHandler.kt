/*
 * A java.util.logging Handler with two outputs per record. In a debuggable build it prints to the
 * Android log with a priority taken from the level, appending the stack trace when a throwable is
 * attached. In any build, the two remote levels are also forwarded to every LogProvider.
 */
package configuration

import android.util.Log
import com.selterex.domain.ext.LogErrorRemote
import com.selterex.domain.ext.LogInfoRemote
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * The one handler of the java.util.logging root logger (SelteRex installs it): a debuggable build
 * writes every record to the Android log; the remote levels (LogInfoRemote, LogErrorRemote) also go
 * to the crash-reporting providers, errors with their throwable.
 */
class AppLogHandler(
    private val isDebuggable: Boolean,
    private val providers: List<LogProvider>,
) : Handler() {

    override fun publish(record: LogRecord) {
        // Falls back to the throwable's text and then to an empty string, so a record without a
        // message still logs.
        val message = record.message ?: record.thrown?.toString() ?: ""
        val tag = record.loggerName ?: "SelteRex"
        if (isDebuggable) {
            val priority = when {
                record.level.intValue() >= Level.SEVERE.intValue() || record.level.intValue() >= 1000 -> Log.ERROR
                // WARNING (900) maps to WARN, INFO (800) to INFO, and anything lower, FINE
                // included, to DEBUG.
                record.level.intValue() >= 900 -> Log.WARN
                record.level.intValue() >= 800 -> Log.INFO
                else -> Log.DEBUG
            }
            val thrown = record.thrown
            Log.println(priority, tag, if (thrown != null) message + "\n" + Log.getStackTraceString(thrown) else message)
        }
        when (record.level) {
            LogInfoRemote -> providers.forEach { it.log("$tag: $message") }
            // A record without a throwable still reaches logException, as a new Exception carrying
            // the tag and message.
            LogErrorRemote -> providers.forEach { it.logException(record.thrown ?: Exception("$tag: $message")) }
        }
    }

    override fun flush() {}

    override fun close() {}
}
