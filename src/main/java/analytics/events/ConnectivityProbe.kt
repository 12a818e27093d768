/*
 * A single yes-or-no query; implementations decide how internet access is detected.
 */
package analytics.events

/**
 * Tells whether the device has a network with internet access now (app.settings2.NetworkConnectionChecker
 * asks the ConnectivityManager).
 */
interface ConnectivityProbe {
    fun hasInternetCapability(): Boolean
}
