/*
 * Decides whether to ask for an app review. The config must allow it; then a recorded past review
 * is gated by a 260-day cooldown, and otherwise the install time is gated by a first interval.
 */
package app.settings2

import analytics.events.Event as AppInfo
import appinfo.AppInfoImpl
import app.ads.AnalyticsDispatcher
import app.util.plusDuration
import app.util.AppLogger
import com.selterex.domain.model.app.isFootballOnly
import java.time.Instant
import kotlin.time.Duration.Companion.days

class AppReviewPolicy(
    val configuration: TeamFavoritesRepository,
    val track: AnalyticsDispatcher,
    appInfo: AppInfo
) {

    /**
     * Football-only apps wait 14 days after install and others wait 10. For example, an install 12
     * days ago gives false for football-only and true otherwise.
     */
    val reviewInterval =
        if ((appInfo as AppInfoImpl).app.isFootballOnly) 14.days else 10.days
    val cooldownInterval = 260.days

    suspend fun shouldShowAppReview(): Boolean {

        AppLogger.logger(this).run {
            AppLogger.log(this, "appConfigProvider.showAppReview = ${configuration.showAppReview()}", false)
        }

        if (!configuration.showAppReview()) {
            return false
        }

        val now = Instant.now()

        // Cooldown interval takes precedence over all others.
        val nextReviewInstant = configuration.lastReviewInstant()

        if (nextReviewInstant != null) {
            return nextReviewInstant.plusDuration(cooldownInterval).isBefore(now)
        }

        // Without a recorded install instant, the review is never offered.
        val installInstant = configuration.installInstant() ?: return false
        val veryFirstLaunchInterval = installInstant.plusDuration(reviewInterval)

        return veryFirstLaunchInterval.isBefore(now)
    }
}
