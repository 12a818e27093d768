/*
 * A keyed list item whose lines are plain strings, not Line values.
 */
package app.gamedetail2

import kotlinx.collections.immutable.ImmutableList

data class OpenRow(
    val key: String,
    val lines: ImmutableList<String>
) : ListItem
