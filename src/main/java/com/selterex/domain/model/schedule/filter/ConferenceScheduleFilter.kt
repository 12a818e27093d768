package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonClass

/**
 * Represents a filter by conference
 */
@JsonClass(generateAdapter = true)
data class ConferenceScheduleFilter(
    val conferenceId: Int
) : ScheduleFilter
