/*
 * Wraps a call to TeamPlayerStatsTab as a (Composer, Int) function object. It captures the view
 * model, pager state, scroll callback and the caller's changed and default flags, so the
 * composable can be invoked again with the same arguments.
 */
package com.selterex.app.compose.screen.team.playerstats

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset

class TeamPlayerStatsTabContent(
    private val viewModel: TeamPlayerStatsViewModel,
    private val pagerState: PagerState,
    private val onScroll: (Offset) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(c: Composer, i: Int) {
        // The stored changed flags get their lowest bit set before updateChangedFlags; the Int
        // argument i is not passed on.
        TeamPlayerStatsTab(
            viewModel = viewModel,
            pagerState = pagerState,
            onScroll = onScroll,
            `$composer` = c,
            `$changed` = updateChangedFlags(changed or 1),
            `$default` = defaults,
        )
    }
}
