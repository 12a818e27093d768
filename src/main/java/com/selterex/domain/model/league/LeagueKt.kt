/*
 * Derives schedule-filter facts from league data: whether college basketball is in its postseason
 * today, and the label a college division shows.
 */
package com.selterex.domain.model.league

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBasketball
import com.selterex.domain.model.app.isCollege
import java.time.LocalDate

/**
 * A college basketball league in its postseason (today between postSeasonStart and postSeasonEnd): the schedule
 * filter's polls row then reads "Tournament" instead of "Top 25".
 */
val League.isCBBTournament: Boolean
    get() {
        val league = AppLeague.from(id)
        val today = LocalDate.now()
        // Both ends are inclusive, so the result is true on postSeasonStart and on postSeasonEnd
        // themselves. Today is the device's local date.
        return league.isCollege && league.isBasketball && !today.isBefore(postSeasonStart) && !today.isAfter(postSeasonEnd)
    }

/** The college division as the schedule filter lists it: its key in capitals (FBS, FCS, D1, D2). */
val CollegeDivision.filterLabel: String get() = key.uppercase()
