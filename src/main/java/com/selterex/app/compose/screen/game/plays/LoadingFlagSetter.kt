/*
 * Callback that stores each received boolean as the view model's loading flag.
 */
package com.selterex.app.compose.screen.game.plays

private class LoadingFlagSetter(
    private val viewModel: BradeVanViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        viewModel.loading = loading
    }
}
