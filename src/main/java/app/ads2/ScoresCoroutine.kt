/*
 * Runs one of two update steps, picked by kind. Each secondary constructor packs its arguments
 * into the shared receiver and two value slots, and invoke casts them back for that kind; any
 * other kind throws IllegalArgumentException.
 */
package app.ads2

import app.data.AdConfigHolder
import app.data.GameRepository
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.remove
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Two steps of the app update (AppUpdateProcessor hands them to withContext), by kind (the merged
 * coroutine class of the release build; its other kinds belong to other callers):
 * - 18: the update's ad configuration is stored (the ad config holder's row "ac", as JSON) and
 *   published on its configState; an update without one leaves the current configuration.
 * - 23: the update's games are stored and the games it names as removed are deleted.
 */
class ScoresCoroutine private constructor(
    private val kind: Int,
    private val receiver: Any,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 18 puts the holder in the receiver and the configuration in the first slot, and leaves
     * the second slot null.
     */
    constructor(kind: Int, configuration: AdConfiguration?, holder: AdConfigHolder, completion: Continuation<*>?) :
        this(kind, holder, configuration, null)

    /**
     * Kind 23 puts the repository in the receiver, the games in the first slot and the removed ids
     * in the second.
     */
    constructor(games: List<Game>?, removedIds: List<Int>?, repository: GameRepository, completion: Continuation<*>?, kind: Int) :
        this(kind, repository, games, removedIds)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            18 -> {
                val holder = receiver as AdConfigHolder
                // A null configuration returns before anything is written, so the stored row and
                // the state both keep their values.
                val configuration = first as AdConfiguration? ?: return
                holder.source.setString(holder.tag, holder.settings.json().encodeToString(AdConfiguration.serializer(), configuration))
                holder.configState.value = configuration
            }
            23 -> {
                // Games are stored even when nothing is removed, and a null or empty removal list
                // skips the database call.
                val repository = receiver as GameRepository
                (first as List<Game>?)?.let { repository.storeGames(it) }
                (second as List<Int>?)?.takeIf { it.isNotEmpty() }?.let { repository.database.remove(it) }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
