/*
 * Applies one update response to local state in a fixed order: hidden-feature work if asked for,
 * ad settings, alert and screen settings, leagues with their weeks, conferences, divisions, teams,
 * finished games, and last the server time. Each withContext call suspends until its block
 * finishes, so each step completes before the next begins. League, week, conference, division and
 * game data are limited to the app's own league ids, while teams are saved as they arrive.
 */
package app.data

import app.settings2.AlertInfoUpdateBlock
import app.settings2.DeviceAppInfo
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamRecordsFetcher
import com.selterex.domain.model.app.leagueIds
import com.selterex.domain.model.game.isInProgress
import com.selterex.domain.response.AppUpdateResponse
import com.selterex.domain.response.toLeague
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.LeagueSource
import repository.TeamRepository
import com.selterex.network.service.AppUpdateNetworkService
import app.util.AppLogger
import app.ads2.ScoresCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.events.Event

/** Applies an [AppUpdateResponse] to local state and repositories. */
internal class AppUpdateProcessor(
	private val state: TeamFavoritesRepository,
	val api: AppUpdateNetworkService,
	private val leagueRepository: LeagueSource,
	private val conferenceRepository: ConferenceRepository,
	private val divisionRepository: DivisionRepository,
	private val teamRepository: TeamRepository,
	private val gameRepository: GameRepository,
	private val adRepository: AdConfigHolder,
	private val weekRepository: WeekRepository,
	deviceInfo: Event,
) {
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO
	/**
	 * Read once at construction; the cast throws ClassCastException if deviceInfo is not a
	 * DeviceAppInfo.
	 */
	private val leagueIds = (deviceInfo as DeviceAppInfo).app.leagueIds

	suspend fun processUpdate(response: AppUpdateResponse) {
		if (response.showHiddenFeatures && !state.loading) {
			withContext(state.dispatcher, TeamRecordsFetcher(state, null, 15))
		}

		withContext(adRepository.dispatcher, ScoresCoroutine(18, response.adConfiguration, adRepository, null))

		// Lists become sets, so duplicates collapse and null stays null; showGameAnalysis maps 1
		// to true, any other number to false, and null to null.
		withContext(
			state.dispatcher, AlertInfoUpdateBlock(
				state,
				response.availableCollegeNewsTeamIds?.toSet(),
				response.initialScreen,
				response.showUpgrade,
				response.showReviewApp,
				response.alertInfoDialog,
				response.alertInfoSheet,
				response.gameListFilterConferences?.toSet(),
				response.showPlayerHeadshots,
				response.showGameAnalysis?.let { it == 1 },
				null)
		)

		// A null league list skips leagues and weeks entirely, while a list with no league in
		// leagueIds still saves an empty list.
		val filteredLeagues = response.leagues?.filter { it.id in leagueIds }
		if (filteredLeagues != null) {
			leagueRepository.saveLeagues(filteredLeagues.map { it.toLeague })
			filteredLeagues.forEach { leagueResponse ->
				leagueResponse.weeks?.let {
					weekRepository.storeWeeks(it.toSet(), leagueResponse.id)
				}
			}
		}

		response.conferences?.let { it -> conferenceRepository.storeConferences(it.filter { it.leagueId in leagueIds }) }
		response.divisions?.let { it -> divisionRepository.saveDivisions(it.filter { it.leagueId in leagueIds }) }
		response.teams?.let { teamRepository.saveTeams(it) }

		// In-progress games are dropped before the league filter, and removal ids pass through
		// unfiltered. For example, with leagueIds {1}, a live game in league 1 and a final game in
		// league 2 are both dropped, leaving an empty list.
		withContext(
			gameRepository.dispatcher,
			ScoresCoroutine(
				response.games?.filterNot { it.isInProgress }?.filter { it.leagueId in leagueIds },
				response.gameIdsToRemove,
				gameRepository,
				null,
				23
			)
		)

		// Server time is stored last, after all data above has been applied.
		// (The release build's ScopedLookupBlock variant 0; that merged class stays out.)
		withContext(state.dispatcher) { response.serverTime?.let { state.saveKey(it) } }
		AppLogger.log(AppLogger.tag(this), "appUpdate response parsed")
	}
}
