/*
 * Kinds of schedule filter; Moshi reads and writes each kind by its @Json name, for example
 * Rankings as "rankings".
 */
package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.Json

enum class ScheduleFilterType {
    @Json(name = "conference")
    Conference,
    @Json(name = "division")
    Division,
    @Json(name = "team")
    Team,
    @Json(name = "collegeDivision")
    CollegeDivision,
    @Json(name = "rankings")
    Rankings,
    @Json(name = "favorites")
    Favorites
}
