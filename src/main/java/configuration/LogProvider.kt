/*
 * AppLogHandler sends remote info lines to log and remote errors to logException.
 */
package configuration

/** A crash-reporting service that also takes the app's remote log lines (AppLogHandler hands them on). */
interface LogProvider {
    fun log(message: String)

    fun logException(throwable: Throwable)
}
