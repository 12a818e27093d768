/*
 * Pairs a home and an away Pitcher under one key as a PitchersItem.
 */
package app.gamedetail

data class PitchersRow(
    val key: String,
    val homePitcher: Pitcher,
    val awayPitcher: Pitcher,
) : PitchersItem
