/*
 * Funnels every event into trackEvent, the only member an implementation must provide.
 */
package com.selterex.domain.usecase

import com.selterex.domain.model.schedule.filter.ScheduleFilters

/**
 * The analytics events of the other generation's view models, under the names each one calls;
 * every one is an event with its parameters.
 */
interface AnalyticsTracker {
    fun trackEvent(name: String, params: Map<String, Any?>? = null)

    fun logEvent(name: String, params: Map<String, Any?>?) = trackEvent(name, params)

    /**
     * Sends a screen as a "screen_view" event with its name under "screen". track and logScreen
     * also go through here.
     */
    fun trackScreen(screen: String) = trackEvent("screen_view", mapOf("screen" to screen))

    fun track(type: String) = trackScreen(type)

    fun logScreen(screen: String) = trackScreen(screen)

    /**
     * Sends the filters as their toString() text under "filters", so that text is all analytics
     * sees of them.
     */
    fun logFilters(filters: ScheduleFilters) = trackEvent("schedule_filters", mapOf("filters" to filters.toString()))
}
