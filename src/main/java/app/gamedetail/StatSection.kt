/*
 * Holds one stat section's header, its rows and a multiline flag, typed as a RecordsItem.
 */
package app.gamedetail

import kotlinx.collections.immutable.ImmutableList
import app.gamedetail.Header as StatHeader
import app.gamedetail.Row as StatRow

data class StatSection(
    val header: StatHeader,
    val multiline: Boolean,
    val rows: ImmutableList<StatRow>,
) : RecordsItem
