/*
 * Deep-link configurer whose URI pattern ends in a placeholder, so that final path segment fills
 * the ScreenParam.GameId.d() argument.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object GameDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override operator fun invoke(builder: NavDeepLinkDslBuilder) {
        val url = "https://www.gamedayhub.example/nfl/game/{${ScreenParam.GameId.d()}}"
        builder.uriPattern = url
    }
}
