/*
 * Deep-link configurer whose pattern takes the team id from a path placeholder and the team tab
 * from a query parameter whose placeholder reuses the parameter's own name.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object TeamDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override operator fun invoke(builder: NavDeepLinkDslBuilder) {
        val teamIdArg = ScreenParam.TeamId.d()
        val teamTabParam = ScreenParam.TeamTab.d()
        builder.uriPattern =
            "https://www.gamedayhub.example/nfl/team/{$teamIdArg}?$teamTabParam={$teamTabParam}"
    }
}
