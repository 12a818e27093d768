package com.selterex.domain.model.schedule.filter

import com.selterex.domain.model.league.CollegeDivision
import com.squareup.moshi.JsonClass

/**
 * Represents a filter by college division
 */
@JsonClass(generateAdapter = true)
data class CollegeDivisionScheduleFilter(
    val collegeDivision: CollegeDivision
) : ScheduleFilter
