/*
 * Startup steps: one recomputes and stores the current theme, and the other applies the configured
 * priority.
 */
package unnamed

import app.home.ScoresViewModel
import util.applyPriority

suspend fun setStartupTheme(viewModel: ScoresViewModel) {
    viewModel.themeHolder.value.let {
        it.theme.value = it.computeTheme()
    }
}

suspend fun applyStartupPriority(viewModel: ScoresViewModel) {
    applyPriority(viewModel.appConfig)
}
