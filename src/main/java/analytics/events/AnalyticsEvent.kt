/*
 * Names an event plus an optional type; Java callers read NotificationSaved.INSTANCE through the
 * companion's static field.
 */
package analytics.events

/**
 * An event sent by its name, with an optional "type" parameter.
 */
open class AnalyticsEvent @JvmOverloads constructor(name: String, val type: String? = null) : AdViewCallback(name) {
    companion object {
        @JvmField
        val NotificationSaved: AnalyticsEvent = analytics.events.NotificationSaved.INSTANCE
    }
}
