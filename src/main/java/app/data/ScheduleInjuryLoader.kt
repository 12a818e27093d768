/*
 * A suspend function object whose invoke casts owner to GameAnalysisRepository and returns that
 * repository's api analysis for gameId. A null owner, or an owner of another type, makes the cast
 * throw.
 */
package app.data

import kotlin.coroutines.Continuation

/** Kind 1 (the only kind the tree builds): GameAnalysisRepository's fetch, the game's analysis from the backend. */
class ScheduleInjuryLoader(private val owner: Any?, private val gameId: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = (owner as GameAnalysisRepository).api.gameAnalysis(gameId)
}
