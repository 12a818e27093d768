package app.data

import api.ReportSource

class StatLeaderFetcher(
    private val api: ReportSource,
) {
    /**
     * The week goes in as id and the stat key as date.
     */
    suspend fun fetchStatLeaders(week: Int, statKey: String) = api.loadReportEntry(
        id = week,
        date = statKey,
    )
}
