/*
 * Loads one game's stored analysis when invoked, from the owner's preferences.
 */
package app.util

import app.data.GameAnalysisRepository
import com.selterex.domain.model.game.GameAnalysis

/**
 * Kind 1 (the only kind the tree builds): the analysis of [gameId] as GameAnalysisRepository last stored it, null
 * when none is stored or it can't be read.
 */
class GameIdCallback(private val gameId: Int, private val kind: Int, private val owner: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repository = owner as GameAnalysisRepository
        // The key joins a fixed prefix and the id, so id 42 reads "game-analysis-42".
        val text = repository.prefs.getString("game-analysis-$gameId") ?: return null
        // Decoding errors become null, so a corrupt entry acts like a missing one.
        return runCatching { repository.analytics.decodeFromString<GameAnalysis>(text) }.getOrNull()
    }
}
