package app.data

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    private val variant: Int,
    private val owner: TeamWeekRepository,
) {
    // Variant 0 reloads teams, NFL weeks and college ids in turn; any other variant only loads the snapshot.
    suspend fun run(scope: CoroutineScope) {
        // The three refreshes run one after another, so refreshNfl sees the team map that
        // refreshTeams just stored.
        when (variant) {
            0 -> {
                owner.refreshTeams()
                owner.refreshNfl()
                owner.refreshCollege()
            }
            else -> {
                owner.scopeHolder.fetchCountdownSnapshot()
            }
        }
    }
}
