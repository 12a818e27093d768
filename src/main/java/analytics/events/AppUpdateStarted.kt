package analytics.events

/** The in-app update flow is started (the other generation's GooglePlayAppUpdateProvider logs it under this name). */
object AppUpdateStarted : AnalyticsEvent("app_update_shown")
