package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonClass

/**
 * Represents a filter by division
 */
@JsonClass(generateAdapter = true)
data class DivisionScheduleFilter(
    val divisionId: Int
) : ScheduleFilter
