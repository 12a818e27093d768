/*
 * Draws the section at index i as a non-sticky StatLeadersList, taking its items and image flag
 * from state.sections. It skips drawing when the change bits show nothing relevant changed.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.runtime.Composer
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

private class StatLeadersSectionLambda(
    private val state: StatLeadersState,
    private val onRowTap: (teamId: Int, type: Item.Type) -> Unit,
    private val onViewMoreTap: (sectionIndex: Int, filterIndex: Int) -> Unit,
    private val dirtyFlags: Int,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(
        i: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the change bits for i are unset, the Composer is asked whether i changed: 4 is
        // recorded if it did and 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(i)) 4 else 2
        }
        // The group is skipped only when the masked bits equal 18 and the composer is skipping.
        // For example, changed 0 with an unchanged i gives dirty 2, and 2 and 0x5b is 2, so the
        // body runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val result = state.sections.getOrNull(i)?.content

            // An index out of range, or a section whose content is null, draws nothing.
            if (result != null) {
                val items = result.items
                val showingImage = result.showingImage

                // Move the onRowTap/onViewMoreTap change bits into StatLeadersList's parameter slots
                val shiftedDirty = dirtyFlags shl 9
                // For example, dirtyFlags 0x70 shifts to 0xe000, which falls in onRowTap's bits.
                // 0xc00 is a fixed value in the stickyHeaders slot, and default = 1 marks
                // modifier, passed as null, as defaulted.
                StatLeadersList(
                    modifier = null,
                    items = items,
                    showingImage = showingImage,
                    stickyHeaders = false,
                    onRowTap = onRowTap,
                    onViewMoreTap = onViewMoreTap,
                    composer = composer,
                    changed = (0xe000 and shiftedDirty) or 0xc00 or (shiftedDirty and 0x70000),
                    default = 1,
                )
            }
        }
    }
}
