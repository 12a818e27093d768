/*
 * A keyed list item holding Line values, each with a label and an optional extra.
 */
package app.gamedetail2

import kotlinx.collections.immutable.ImmutableList

data class CurrentRow(
    val key: String,
    val lines: ImmutableList<Line>
) : ListItem
