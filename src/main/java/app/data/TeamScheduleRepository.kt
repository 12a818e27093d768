/*
 * Serves season stat sections as a Flow through cachedFetch, cached and throttled per team and
 * division key, so team 7 with no division gives "tss-7-null". The parser throws on a failed
 * status or a null body, and otherwise marks the throttle.
 */
package app.data

import app.cache.Storage
import app.common.RateLimiter
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.network.NetworkApi
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.model.league.CollegeDivision
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class TeamScheduleRepository(
	private val api: NetworkApi,
	private val remoteSource: MultiRoleHolder,
	private val settings: Serializer
) : CachedFetcher {

	override val dispatcher: CoroutineDispatcher = Dispatchers.IO
	val cache = Storage<List<TeamSeasonStatsSection>>(2, false)
	val throttle = RateLimiter(10.minutes)
	override val mutex = Mutex()

	fun getTeamSchedule(teamId: Int, division: CollegeDivision?): Flow<List<TeamSeasonStatsSection>?> {
		val key = "tss-$teamId-${division?.key}"
		// The teams' season stats as last loaded, then the backend's when the throttle allows.
		return cachedFetch(
			key,
			{ sections -> cache.put(sections, key) },
			{ cacheKey -> cache.get(cacheKey) },
			{ cacheKey, sections -> cache.put(sections, cacheKey) },
			{ throttle.isExpired(key) },
			{ api.teamSeasonStats(division?.key) },
			{ response ->
				val body = response.body().takeIf { response.isSuccessful }
					?: throw SelteRexApiException("Team stats: HTTP ${response.code()}")
				// This is reached only with a successful response and a non-null body; an empty or
				// null section list still marks the throttle.
				throttle.markFetched(key)
				// Null sections become an empty list.
				body.sections.orEmpty()
			},
		)
	}
}
