package app.events

import analytics.events.AnalyticsEvent

/**
 * An answer to a dialog, reported under the dialog's name (the action, "yes" or "dismiss", goes in
 * the event's parameters).
 */
class DialogEvent(dialogName: String) : AnalyticsEvent(dialogName)
