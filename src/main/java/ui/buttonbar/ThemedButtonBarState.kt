/*
 * Holds the bar's segment labels and the index of the selected one.
 */
package ui.buttonbar

import kotlinx.collections.immutable.ImmutableList

data class ThemedButtonBarState(
    val labels: ImmutableList<String>,
    val selectedIndex: Int
)
