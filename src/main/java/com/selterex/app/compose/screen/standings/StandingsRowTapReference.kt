package com.selterex.app.compose.screen.standings

/**
 * Function reference adapter for `onRowTap: (Int) -> Unit` parameter.
 * Represents the reference `viewModel::onRowTap`.
 */
class StandingsRowTapReference(
    private val viewModel: StandingsViewModel
) : (Int) -> Unit {
    /**
     * Forwards the tapped team id unchanged to the view model.
     */
    override fun invoke(teamId: Int) = viewModel.onRowTap(teamId)
}
