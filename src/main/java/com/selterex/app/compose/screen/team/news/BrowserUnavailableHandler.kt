/*
 * Tells the user that a URL could not be opened. The throwable is ignored: a coroutine in the view
 * model's scope loads the browser_unavailable string and shows it through the messaging service.
 */
package com.selterex.app.compose.screen.team.news

import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.provider.UserMessage
import kotlinx.coroutines.launch

internal class BrowserUnavailableHandler(private val viewModel: TeamNewsViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            val message =
                viewModel.resources.getString(R.string.browser_unavailable)
            viewModel.messaging.showMessage(UserMessage(message))
        }
    }
}
