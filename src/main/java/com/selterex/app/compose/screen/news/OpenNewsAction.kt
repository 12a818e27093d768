/*
 * Opens a tapped news URL. It first shows an "open news" message through the view model's
 * messaging, then waits briefly and hands the URL to the app's URI handler.
 */
package com.selterex.app.compose.screen.news

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.AppUriHandler
import com.selterex.app.provider.UserMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OpenNewsAction(
    private val scope: CoroutineScope,
    private val viewModel: NewsViewModel,
    private val uriHandler: AppUriHandler,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Each call launches its own coroutine in the given scope, so repeated taps run
        // separately.
        scope.launch {
            viewModel.messaging.showMessage(
                UserMessage(
                    viewModel.resources.getString(R.string.open_news),
                ),
            )
            // Short pause between the message and opening the link.
            delay(500)
            // The lambda passed to open shows the view model's browser-unavailable message.
            uriHandler.open(p0) { viewModel.showBrowserUnavailableMessage() }
        }
    }
}
