/*
 * Packages a DriveTopRow call as a (Composer, Int) lambda. It forwards the same
 * StickyHeaderPlayItem, modifier and defaults mask, with changed always marked by bit 0x1.
 */
package com.selterex.app.compose.screen.game.plays.football

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.StickyHeaderPlayItem

internal fun DriveTopRowContent(
    changed: Int,
    defaults: Int,
    modifier: Modifier,
    state: StickyHeaderPlayItem,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        DriveTopRow(
            updateChangedFlags(changed or 0x1),
            defaults,
            composer,
            modifier,
            state
        )
    }
