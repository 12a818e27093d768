package com.selterex.domain.model.team

import com.selterex.domain.model.league.CollegeDivision
import repository.ConferenceRepository

/** A college team of the top division (football's FBS, basketball's D1), by its conference. */
fun isDiv1OrFBS(team: Team, conferences: ConferenceRepository): Boolean =
    conferences.findConference(team.conferenceId)?.collegeDivision.let { it == CollegeDivision.FBS || it == CollegeDivision.D1 }

/** Both teams in one conference. */
fun sameConference(home: Team, away: Team): Boolean = home.conferenceId != null && home.conferenceId == away.conferenceId

/** Both teams in one division. */
fun sameDivision(home: Team, away: Team): Boolean = home.divisionId != null && home.divisionId == away.divisionId
