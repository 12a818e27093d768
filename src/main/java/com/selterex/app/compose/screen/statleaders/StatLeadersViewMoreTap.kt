/*
 * Opens the view-more screen for a tapped footer, passing its section and filter indices unchanged
 * in a StatLeadersViewMoreNavigation route through the view model's nav.
 */
package com.selterex.app.compose.screen.statleaders

import com.selterex.app.compose.navigation.StatLeadersViewMoreNavigation
import com.selterex.app.provider.NavigationProvider

private class StatLeadersViewMoreTap(
    private val viewModel: StatsLeadersViewModel,
) : (Int, Int) -> Unit {
    override fun invoke(
        sectionIndex: Int,
        filterIndex: Int,
    ) {
        val destination = StatLeadersViewMoreNavigation(
            sectionIndex = sectionIndex,
            filterIndex = filterIndex,
        )

        NavigationProvider.navigate(nav = viewModel.nav, route = destination)
    }
}
