/*
 * Maps screen routes to web links in two forms. Concrete URIs, built from a route instance's
 * fields, go into intents. Patterns with placeholders are what the navigation graph registers. The
 * two when blocks must stay in step: each concrete link has to match its pattern, or a link sent
 * by an intent will not be recognized. Screens outside the list fall back to the bare base link
 * and register no pattern.
 */
package com.selterex.app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

/** The app's web links, under which the screens below open (the patterns of the other generation's deep links in compose/navigation). */
private const val LINK_BASE = "https://www.gamedayhub.example/nfl"

/** The link that opens this screen; a screen without a link of its own opens the app's first screen. */
val Route.Screen.deepLinkUri: Uri
    get() = Uri.parse(
        when (this) {
            Route.Screen.News -> "$LINK_BASE/news"
            Route.Screen.Standings -> "$LINK_BASE/standings"
            Route.Screen.StatLeaders -> "$LINK_BASE/stat-leaders"
            Route.Screen.Schedule -> "$LINK_BASE/schedule"
            is Route.Screen.Draft -> "$LINK_BASE/draft/$leagueId"
            is Route.Screen.Team -> "$LINK_BASE/team/$id?tab=${tab.name}"
            is Route.Screen.Game -> "$LINK_BASE/game/$id"
            else -> LINK_BASE
        }
    )

/** Opens this screen in MainActivity (shortcuts, notifications). */
fun Route.Screen.deepLinkIntent(context: Context): Intent =
    Intent(Intent.ACTION_VIEW, deepLinkUri).setClassName(context, "com.selterex.app.ui.activities.MainActivity")

/**
 * Gives the top-level overload its own name for Java callers, next to the extension of the same
 * name.
 */
@JvmName("deepLinkIntentOf")
fun deepLinkIntent(route: Route.Screen, context: Context): Intent = route.deepLinkIntent(context)

/**
 * The links the route graph registers for a screen (DispatchingLambda's graph passes the screen's
 * object, or the companion of a screen class): the patterns of [deepLinkUri], with the route's
 * arguments as placeholders. Screens without a link of their own get none.
 */
fun getDeepLinks(route: Any): List<NavDeepLink> {
    // The route is compared by equality. Screen objects match themselves, and for Draft, Team and
    // Game the bare class name refers to the companion object, which is what the graph passes for
    // those screens.
    val pattern = when (route) {
        Route.Screen.News -> "$LINK_BASE/news"
        Route.Screen.Standings -> "$LINK_BASE/standings"
        Route.Screen.StatLeaders -> "$LINK_BASE/stat-leaders"
        Route.Screen.Schedule -> "$LINK_BASE/schedule"
        // Placeholder names must match the route's argument names so that navigation can fill the
        // arguments from the link.
        Route.Screen.Draft -> "$LINK_BASE/draft/{leagueId}"
        Route.Screen.Team -> "$LINK_BASE/team/{id}?tab={tab}"
        Route.Screen.Game -> "$LINK_BASE/game/{id}"
        else -> return emptyList()
    }
    return listOf(navDeepLink { uriPattern = pattern })
}
