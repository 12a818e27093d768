/*
 * Routes each new intent's link: accept drops the first path segment and ignores "ad-install"
 * links. It sends "for-team" links whose last segment is a number to onTeamClick. Everything else
 * goes to handleDeepLink, including team links without a numeric id.
 */
package unnamed

import android.content.Intent
import android.util.Log
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import app.compose.cache.onTeamClick
import app.home.ScoresViewModel

/**
 * The activity's deep-link listener, which the shell's NavControllerListener (DispatchingLambda kind 0) adds
 * to the activity's new-intent listeners: a ".../for-team/<id>" link opens that team, an "ad-install" link
 * is ignored, any other link goes to the navigation controller (a failure there is logged, not thrown).
 * (`DeepLinkHandler.kt` is another form of it, reading a state holder this view model does not have.)
 */
class m_2(
    @JvmField val viewModel: ScoresViewModel,
    @JvmField val navController: NavHostController,
) : Consumer<Intent> {
    override fun accept(value: Intent) {
        // For a path like /x/for-team/12 the segments become [for-team, 12], so the check reads
        // for-team and the id 12. A path /x/for-team/abc gives no id and falls through to
        // handleDeepLink, and so does an intent with no data URI, where segments is null.
        val segments = value.data?.pathSegments?.drop(1)
        when (segments?.firstOrNull()) {
            "ad-install" -> return
            "for-team" -> {
                val teamId = segments.lastOrNull()?.toIntOrNull()
                if (teamId != null) {
                    navController.onTeamClick(teamId)
                    return
                }
            }
        }
        try {
            navController.handleDeepLink(value)
        } catch (e: Throwable) {
            Log.e("DeepLink", "navController.handleDeepLink(${value.data})", e)
        }
    }
}
