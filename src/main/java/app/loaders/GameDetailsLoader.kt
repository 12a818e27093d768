/*
 * A suspend function object that stores a game analysis. It encodes the value with the
 * repository's analytics encoder and writes the resulting text to the repository's prefs under the
 * given key.
 */
package app.loaders

import app.data.GameAnalysisRepository
import com.selterex.domain.model.game.GameAnalysis
import kotlin.coroutines.Continuation

/**
 * A suspend lambda of the repositories (kind 20, the only kind the tree builds: GameAnalysisRepository's store
 * step): the analysis as JSON text in the app's stored values under [key].
 */
class GameDetailsLoader(private val kind: Int, private val owner: Any?, private val key: String, completion: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        // These casts throw ClassCastException if owner is not a GameAnalysisRepository or the
        // argument is not a GameAnalysis.
        val repository = owner as GameAnalysisRepository
        repository.prefs.setString(key, repository.analytics.encodeToString(p1 as GameAnalysis))
    }
}
