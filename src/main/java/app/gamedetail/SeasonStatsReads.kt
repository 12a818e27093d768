package app.gamedetail

import app.data.TeamScheduleRepository
import com.selterex.domain.model.league.CollegeDivision

/** The league's team season stats (stored, then the backend's), which the matchup follows. */
fun TeamScheduleRepository.observeSeasonStats(leagueId: Int, division: CollegeDivision?) = getTeamSchedule(leagueId, division)
