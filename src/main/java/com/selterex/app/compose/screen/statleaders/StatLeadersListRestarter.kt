/*
 * Holds every argument of one StatLeadersList call, including the changed and default bitmasks,
 * and repeats that call against the Composer it is handed. Each invocation reuses the captured
 * items, flags and callbacks rather than reading new values, so the list is rebuilt from what was
 * stored when this object was created.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

private class StatLeadersListRestarter(
    private val modifier: Modifier,
    private val items: jd.b_2<Item>,
    private val showingImage: Boolean,
    private val stickyHeaders: Boolean,
    private val onRowTap: (teamId: Int, type: Item.Type) -> Unit,
    private val onViewMoreTap: (sectionIndex: Int, filterIndex: Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) {
        // The default mask is passed as stored, while changed gets its lowest bit set; p2 is not
        // used.
        StatLeadersList(
            modifier = modifier,
            items = items,
            showingImage = showingImage,
            stickyHeaders = stickyHeaders,
            onRowTap = onRowTap,
            onViewMoreTap = onViewMoreTap,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            default = default,
        )
    }
}
