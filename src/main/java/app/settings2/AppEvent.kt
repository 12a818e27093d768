/*
 * Defines the named analytics events AppConfig logs. Each event is sent once through track, with
 * its label attached as a single "type" parameter.
 */
package app.settings2

import analytics.events.AnalyticsEvent
import app.ads.AnalyticsDispatcher

/**
 * The log events AppConfig sends (refreshes, favorites, the language): each goes out by its name
 * with its label as the "type" parameter.
 */
sealed class AppEvent(name: String, label: String?) : AnalyticsEvent(name, label) {
    sealed class Log(name: String, label: String?) : AppEvent(name, label) {
        class RefreshData(label: String) : Log("refresh_data", label)
        /**
         * The event name is built from the category: passing the category "favorite" produces
         * "favorite_add".
         */
        class OperationAdd(category: String, label: String) : Log("${category}_add", label)
        class SetValueLanguage(label: String) : Log("set_language", label)
    }
}

/** The labels AppConfig's events are grouped under. */
object AnalyticsLabels {
    const val STANDARD_FAVORITE = "favorite"
}

fun AnalyticsDispatcher.track(event: AppEvent) {
    // When the event has no type, a null map is passed rather than an empty one.
    dispatchEvent(event, event.type?.let { mapOf("type" to it) })
}
