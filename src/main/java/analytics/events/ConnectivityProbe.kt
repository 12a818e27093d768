package analytics.events

/**
 * Tells whether the active network can reach the internet (app.settings2.NetworkConnectionChecker).
 */
interface ConnectivityProbe {
    fun hasInternetCapability(): Boolean
}
