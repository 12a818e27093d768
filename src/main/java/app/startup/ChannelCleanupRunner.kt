/*
 * Wraps a suspend action so callers can run it later through run().
 */
package app.startup

class ChannelCleanupRunner(val action: suspend () -> Unit) {

    suspend fun run() {
        action()
    }
}
