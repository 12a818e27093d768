package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonClass

/**
 * Represents a filter by team
 */
@JsonClass(generateAdapter = true)
data class TeamScheduleFilter(
    val teamId: Int
) : ScheduleFilter
