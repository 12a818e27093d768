/*
 * Immutable snapshot of one placement's slot, label, starting height and waterfall status.
 */
package ads2

import androidx.compose.ui.unit.Dp

data class AdState(
    val uniqueAdSlot: UniqueAdSlot?,
    val adPlacement: AdPlacement,
    val label: String,
    val initialAdHeight: Dp,
    val waterfallExhausted: Boolean,
)
