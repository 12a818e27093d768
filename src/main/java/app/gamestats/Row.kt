/*
 * One TeamState row with a key, label, indent flag and home and away stats.
 */
package app.gamestats

import app.tablestats.TableRowStat

data class Row(
    val key: String,
    val label: String,
    val indent: Boolean,
    val homeStat: TableRowStat,
    val awayStat: TableRowStat
) : TeamState
