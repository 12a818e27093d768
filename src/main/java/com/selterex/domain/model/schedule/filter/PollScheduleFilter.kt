package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonClass

/**
 * Represents a filter by rankings/polls
 */
@JsonClass(generateAdapter = true)
data class PollScheduleFilter(
    val dum: Int = 1
) : ScheduleFilter
