/*
 * Wraps the Throwable behind a failure; equality follows that throwable.
 */
package app.startup

data class Failed(val throwable: Throwable)
