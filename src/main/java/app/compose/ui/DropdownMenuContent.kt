/*
 * Draws one dropdown row per item. When kind is 0 the items are read as NotificationOptionState,
 * and for any other value as MenuOption. Each row's click passes its item to onSelect and then
 * sets the shared state to false.
 */
package app.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import menu.AppDropdownMenuItem
import options.MenuOption

/**
 * The cast is unchecked, so kind must match the real element type, or reading an element throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.DropdownMenuContent(
    kind: Int,
    items: ImmutableList<Any>,
    onSelect: (Any) -> Unit,
    state: MutableState<Boolean>
) {
    when (kind) {
        0 -> {
            for (item in items as Iterable<NotificationOptionState>) {
                // The click lambda is remembered per onSelect and item, so it is rebuilt only when
                // one of them changes.
                val onClick = remember(onSelect, item) {
                    {
                        onSelect(item)
                        // The flag is cleared only after onSelect returns.
                        state.value = false
                    }
                }
                AppDropdownMenuItem({ NotificationOptionText(item) }, onClick, null, false, null, null)
            }
        }
        else -> {
            for (item in items as Iterable<MenuOption>) {
                val onClick = remember(onSelect, item) {
                    {
                        onSelect(item)
                        state.value = false
                    }
                }
                AppDropdownMenuItem({ MenuOptionText(item) }, onClick, null, false, null, null)
            }
        }
    }
}
