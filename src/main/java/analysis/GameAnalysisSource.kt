/*
 * Lets the analysis view model get a game's analysis as a flow keyed by game id, without depending
 * on the repository itself.
 */
package analysis

import kotlinx.coroutines.flow.Flow

/**
 * Where the analysis tab reads a game's analysis: the one call GameAnalysisViewModel makes on
 * app.data.GameAnalysisRepository, which implements it. (The repository is out of the build: its cached flow,
 * `cachedFlow` and the loaders it hands it, and its API are in no file.)
 */
interface GameAnalysisSource {
    fun createAnalysisFlow(gameId: Int): Flow<*>
}
