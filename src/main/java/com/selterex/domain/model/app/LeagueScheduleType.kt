/*
 * Tells whether a league's schedule is grouped by day or by week.
 */
package com.selterex.domain.model.app

enum class LeagueScheduleType {
    Day,
    Week,
}
