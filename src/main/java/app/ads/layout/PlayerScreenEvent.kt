package app.ads.layout

import analytics.events.AnalyticsEvent
import app.ads.AnalyticsDispatcher

/** The player screen was shown. */
object PlayerScreenEvent : AnalyticsEvent("player")

/** Reports the player screen's view to analytics. */
fun AnalyticsDispatcher.trackPlayerScreen() = trackScreenView(PlayerScreenEvent)
