/*
 * Labels a pair of home and away TableRowStat values, optionally indented, as a PitchersItem.
 */
package app.gamedetail

import app.tablestats.TableRowStat

data class Row(
    val key: String,
    val label: String,
    val indent: Boolean,
    val homeStat: TableRowStat,
    val awayStat: TableRowStat,
) : PitchersItem
