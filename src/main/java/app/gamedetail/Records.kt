/*
 * Groups Record entries with home and away names as a DetailItem keyed "records" by default.
 */
package app.gamedetail

import app.collections.StableList

data class Records(
    override val key: String = "records",
    val records: StableList<Record>,
    val homeName: String,
    val awayName: String,
) : DetailItem
