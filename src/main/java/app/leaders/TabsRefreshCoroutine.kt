/*
 * Replaces the tab bar state in the view model's leader state. refreshAfterFilter also reloads the
 * leaders.
 */
package app.leaders

class TabsRefreshCoroutine(
    val viewModel: StatLeadersViewModel
) {
    suspend fun refreshTabs() {
        val currentLeaders = viewModel.mutableTeamLeaders.value
        viewModel.mutableTeamLeaders.value = currentLeaders.copy(
            themedButtonBarState = viewModel.buildTabs(),
        )
    }

    suspend fun refreshAfterFilter() {

        val currentLeaders = viewModel.mutableTeamLeaders.value
        viewModel.mutableTeamLeaders.value = currentLeaders.copy(
            themedButtonBarState = viewModel.buildTabs(),
        )

        // This reload runs only after the rebuilt tab state is stored.
        viewModel.refreshLeaders()
    }
}
