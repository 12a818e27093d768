/*
 * Holds a keyed label plus home and away names, used as a PitchersItem.
 */
package app.gamedetail

data class Header(
    val key: String,
    val label: String,
    val homeName: String,
    val awayName: String,
) : PitchersItem
