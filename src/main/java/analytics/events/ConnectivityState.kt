package analytics.events

/** The name the Kotlin callers give the connectivity probe. */
typealias ConnectivityState = ConnectivityProbe
