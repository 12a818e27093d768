/*
 * Packages a BasketballPlayRow call, including the includeDivider choice, as a (Composer, Int)
 * lambda. The lambda reuses the captured state and defaults mask rather than the Int it is called
 * with.
 */
package com.selterex.app.compose.screen.game.plays.basketball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.BasketballPlayItem

internal fun BasketballPlayRowContent(
    state: BasketballPlayItem, modifier: Modifier,
    includeDivider: Boolean, changed: Int, defaults: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        BasketballPlayRow(
            state,
            modifier,
            includeDivider,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
