/*
 * Packages a BasketballPeriodRow call as a (Composer, Int) lambda that can be invoked later. The
 * lambda ignores its Int argument and re-sends the captured flags with bit 0x1 set.
 */
package com.selterex.app.compose.screen.game.plays.basketball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.BasketballHeaderItem

internal fun BasketballPeriodRowContent(
    state: BasketballHeaderItem,
    modifier: Modifier,
    changed: Int,
    defaults: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        BasketballPeriodRow(
            state,
            modifier,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
