/*
 * Draws the trailer after one list item, choosing what to draw from the entry at the next
 * position. Kind 0 reads GameStats.gameStatItems and any other kind reads ContentItem.items. Both
 * gate drawing on composer.O and call composer.R when it declines.
 */
package app.gamestats

import app.injury.ContentItem
import app.injury.InjuryItem
import app.matchup.ui.ContentComposables
import app.util.HashUtil

// List item content whose trailing separator depends on the item that follows at index + 1.
class ItemContent(private val index: Int, private val kind: Int, private val target: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val gameStats = target as GameStats
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Example: changed = 16 gives O(0, false) because 16 and 0x11 is 16, while changed
                // = 17 gives O(1, true).
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val nextItem = mp.n_2.w0(
                        index + 1,
                        gameStats.gameStatItems
                    )
                    // A null lookup or a following StatsHeader gets a placeholder instead of the
                    // divider spacer.
                    if (nextItem == null || nextItem is StatsHeader) {
                        // Each branch is bracketed by composer.Y with its own constant and a
                        // closing composer.q(false).
                        composer.Y(-1379012513)
                        HashUtil.placeholder(androidx.compose.ui.Modifier, 6, composer, false)
                        composer.q(false)
                    } else {
                        composer.Y(-1378912042)
                        ContentComposables.dividerSpacer(0, composer)
                        composer.q(false)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val contentItem = target as ContentItem
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val nextItem = mp.n_2.w0(
                        index + 1,
                        contentItem.items
                    )
                    // Only whether the next entry is an InjuryItem is passed on, not the entry
                    // itself.
                    ContentComposables.conditionalContent(0, composer, nextItem is InjuryItem)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
