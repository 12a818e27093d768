/*
 * Deep-link configurer that assigns one constant URI pattern, with no placeholders and so no
 * extracted arguments.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object NewsDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override operator fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "https://www.gamedayhub.example/nfl/news"
    }
}
