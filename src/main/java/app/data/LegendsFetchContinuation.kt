/*
 * Wraps one remote fetch as a suspend lambda, so one class can serve several repositories.
 * caseIndex picks the repository type that owner is cast to, and which of its calls runs with
 * seasonId.
 */
package app.data

internal class LegendsFetchContinuation<T>(
    val owner: CachedFetcher,
    val seasonId: Int,
    // Selects which repository's remote call this fetch performs.
    val caseIndex: Int
) : suspend () -> Result<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Result<T> {
        val ok: Result<Any?>
        // Indexes outside 0 to 5 take the last branch; an owner whose type does not match its
        // index throws ClassCastException.
        when (caseIndex) {
            0 -> {
                ok = (owner as DraftStore).api.loadCountdown(seasonId)
            }
            1 -> {
                ok = (owner as GameAnalysisRepository).api.loadReward(seasonId)
            }
            2 -> {
                ok = (owner as GameDetailsRepository).store.loadConfig(seasonId)
            }
            3 -> {
                ok = (owner as LegendsRepository).remote.loadTimer(seasonId)
            }
            4 -> {
                ok = (owner as PlayerStatsRepository).api.fetchTeam(seasonId)
            }
            5 -> {
                ok = (owner as RosterRepository).api.loadRewardTimer(seasonId)
            }
            else -> {
                ok = (owner as StandingsRepository).api.loadReportTimer(seasonId)
            }
        }
        // Unchecked cast: if T differs from the call's real payload, the failure only appears
        // where the caller reads the value.
        return ok as Result<T>
    }
}
