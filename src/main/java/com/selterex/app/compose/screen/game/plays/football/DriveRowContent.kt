/*
 * Packages a DriveRow call as a (Composer, Int) lambda. DriveRow takes its flags first and the
 * composer third, so the argument order here differs from the play-row wrappers.
 */
package com.selterex.app.compose.screen.game.plays.football

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.StickyHeaderPlayItem

internal fun DriveRowContent(
    changed: Int,
    defaults: Int,
    modifier: Modifier,
    state: StickyHeaderPlayItem,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        DriveRow(
            updateChangedFlags(changed or 0x1),
            defaults,
            composer,
            modifier,
            state
        )
    }
