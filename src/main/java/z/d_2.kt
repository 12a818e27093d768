/*
 * Collects dropdown entries as composable lambdas in a snapshot list. b casts the untyped label
 * and icon, builds a clickable row for them and appends it. c then calls every entry in insertion
 * order, so entries added after the first draw show up on recomposition wherever c runs.
 */
package z

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A text context menu dropdown's scope: [a] its entries in order, each drawn by [c]. */
class d_2 {
    /**
     * A snapshot list, so adding to it invalidates the composition that iterates it in c.
     */
    @JvmField
    val a: SnapshotStateList<@Composable () -> Unit> = mutableStateListOf()

    /** Draws the entries. */
    @Composable
    fun c() {
        // Entries draw in the order they were added; an empty list draws nothing.
        a.forEach { it() }
    }

    companion object {
        /**
         * Adds an item: its [label], [icon] (null: none) in the content colour, and [onClick]; mask 6 (the
         * modifier and enabled defaults) is the only form called.
         */
        @JvmStatic
        fun b(
            scope: d_2,
            label: Any,
            icon: Any?,
            onClick: () -> Unit,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ) {
            @Suppress("UNCHECKED_CAST")
            val text = label as @Composable () -> String
            @Suppress("UNCHECKED_CAST")
            val leading = icon as (@Composable (Color) -> Unit)?
            scope.a.add {
                // The whole full-width row is the click target, and the padding is applied after
                // clickable so it lies inside the touch area.
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without an icon the text starts right at the row's padding; with one, an 8
                    // dp gap follows it.
                    if (leading != null) {
                        leading(LocalContentColor.current)
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(text())
                }
            }
        }
    }
}
