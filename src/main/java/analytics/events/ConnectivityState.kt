package analytics.events

/** The connectivity binding under the name its Kotlin callers use. */
typealias ConnectivityState = ConnectivityProbe
