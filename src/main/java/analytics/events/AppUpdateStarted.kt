package analytics.events

/** An in-app update flow was started (AppUpdateManager.startUpdate). */
object AppUpdateStarted : AnalyticsEvent("app_update_started")
