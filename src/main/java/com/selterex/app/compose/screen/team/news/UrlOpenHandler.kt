package com.selterex.app.compose.screen.team.news

import com.selterex.app.compose.component.UriUtils

internal class UrlOpenHandler(private val uriHandler: UriUtils, private val viewModel: TeamNewsViewModel) :
    Function1<String, Unit> {
    override fun invoke(url: String) {
        // A new BrowserUnavailableHandler is passed on every call, so a failed open shows the
        // browser-unavailable message.
        this.uriHandler.openUrl(url, BrowserUnavailableHandler(viewModel))
    }
}
