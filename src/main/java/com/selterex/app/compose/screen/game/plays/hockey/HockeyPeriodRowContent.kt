/*
 * Packages a HockeyPeriodRow call as a (Composer, Int) lambda that feeds the captured header
 * state, modifier and defaults mask back in unchanged.
 */
package com.selterex.app.compose.screen.game.plays.hockey

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.HockeyHeaderItem

internal fun HockeyPeriodRowContent(
    state: HockeyHeaderItem,
    modifier: Modifier,
    changed: Int,
    defaults: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        HockeyPeriodRow(
            state,
            modifier,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
