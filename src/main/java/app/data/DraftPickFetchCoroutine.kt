/*
 * Asks the owner's API for a countdown range for one season, passing week as scoreType.
 */
package app.data

class DraftPickFetchCoroutine(
    private val owner: DraftPickStore,
    private val season: Int,
    private val week: Int,
) {
    suspend fun invoke(): Any? = owner.api.loadCountdownRange(
        season = season,
        scoreType = week,
    )
}
