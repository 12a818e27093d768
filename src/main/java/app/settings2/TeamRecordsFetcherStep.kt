/*
 * Runs one numbered step against the config store when invoked. Only kind 15 is defined; it sets
 * the hidden-features flag in memory and then persists it.
 */
package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A step of the app update on the app-config store (AppUpdateProcessor hands it to withContext; the
 * file TeamRecordsFetcher.kt holds another class). Kind 15: the server switched on the hidden
 * features: the switch is kept in memory ([TeamFavoritesRepository.loading], which the processor
 * tests so that it is stored once) and stored under "h", where showHiddenFeatures reads it.
 */
class TeamRecordsFetcher(
    private val state: TeamFavoritesRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other kind throws IllegalArgumentException.
        when (kind) {
            15 -> {
                // Set before the store write, so the processor's check sees the switch as already
                // handled even while the write is still pending.
                state.loading = true
                state.dataSource.saveShowHiddenFeatures(true)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
