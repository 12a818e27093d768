package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonClass

/**
 * Represents a filter by team favorites
 */
@JsonClass(generateAdapter = true)
data class TeamFavoritesScheduleFilter(
    val dum: Int = 2
) : ScheduleFilter
