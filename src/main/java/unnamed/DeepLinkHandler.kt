/*
 * Checks ad attribution first and then picks a route from the path. An install event is logged
 * only when both the source and the campaign parameters are present, and it is tagged with the
 * current league's short name in lowercase. After that, the segment that follows the leading one
 * decides whether the intent is handled here or goes on to the navigation controller.
 */
package unnamed

import android.content.Intent
import analytics.AnalyticsEvent
import repository.LeagueSource
import data.TeamRepositoryImpl
import app.home.ScoresViewModel
import kotlinx.coroutines.launch
import logging.logError
import logging.loggerFor
import java.util.Locale

/**
 * Handles an incoming deep-link [Intent]: records ad attribution query parameters, opens the
 * team of a "for-team" link, ignores "ad-install" links and passes every other link to the
 * navigation controller.
 */
class DeepLinkHandler(
    val viewModel: ScoresViewModel,
    val navController: androidx.navigation.NavHostController
): k4.a<Intent> {

    override fun accept(event: Intent) {
        val appState = viewModel.appStateHolder.value
        val pathSegments = event.data?.pathSegments
        if (pathSegments != null) {
            // Drops the first segment, so for the path /x/for-team/42 the list becomes [for-team,
            // 42].
            val lastPathSegment = pathSegments.drop(1)

            val adCampaign = event.data?.getQueryParameter("ac")
            val adSource = event.data?.getQueryParameter("as")
            // Both parameters must be non-blank, and either one alone logs nothing.
            if (!adSource.isNullOrBlank() && !adCampaign.isNullOrBlank()) {
                val analytics = appState.analytics
                analytics.logEvent(
                    AnalyticsEvent.AD_INSTALL,
                    mapOf(
                        "source" to adSource,
                        "campaign" to adCampaign,
                        "league" to (analytics.leagueProvider as LeagueSource).league.shortName.lowercase(Locale.ROOT)
                    )
                )
            }
            when (lastPathSegment.firstOrNull()) {
                "for-team" -> {
                    val teamSchedule = lastPathSegment.lastOrNull()
                    val teamScheduleInSeason = teamSchedule?.toIntOrNull()
                    // A non-numeric or missing id falls through to the navigation controller. A
                    // numeric id always returns here, even when no team matches it.
                    if (teamScheduleInSeason != null) {
                        if ((appState.teamRepository as TeamRepositoryImpl).findTeam(teamScheduleInSeason) != null) {
                            appState.applicationBackgroundScope.launch {
                                appState.openTeam(teamScheduleInSeason)
                            }
                        }
                        return
                    }
                }
                "ad-install" -> { return }
            }
        }
        // Any throwable from the navigation controller is logged instead of propagating.
        try {
            navController.a(event)
        } catch (e: Throwable) {
            logError("navController.handleDeepLink(${event.data})", e, loggerFor(viewModel), true)
        }
    }
}
