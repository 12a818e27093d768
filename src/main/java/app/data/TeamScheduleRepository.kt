package app.data

import api.CountdownSource
import app.cache.Cache2
import app.compose.lambda.CoroutineTask
import app.compose.lambda.SourceWrapper
import app.serialization.Serializer
import app.state.BranchedAction
import app.store.MultiRoleHolder
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.CollegeDivision
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

internal class TeamScheduleRepository(
	private val api: CountdownSource,
	private val remoteSource: MultiRoleHolder,
	private val settings: Serializer
) : CachedFetcher {

	override val dispatcher: CoroutineDispatcher = Dispatchers.IO
	private val cache = Cache2<List<Game>?>(2, false)
	private val throttle = SourceWrapper(10.minutes)
	override val storage = Mutex()

	fun getTeamSchedule(teamId: Int, division: CollegeDivision?): Flow<List<Game>?> {
		// A null division yields "null" in the key, so a team without a division is cached apart
		// from any division-specific schedule.
		val key = "tss-$teamId-${division?.key}"
		// Arguments follow the order cachedFetch expects; the same key ties cache read, throttle
		// and the continuation together.
		return cachedFetch(cache.get(key), Extensions(this, key, 0), PlayerStatsBlock(3, this, key, null), CoroutineTask(this, key, null, 14), BranchedAction(9, this, key), ScheduleInjuryContinuation(this, teamId, division, null, 2), Extensions(this, key, 1))
	}
}
