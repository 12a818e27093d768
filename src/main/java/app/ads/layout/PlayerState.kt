/*
 * Holds the player screen's team color, headshot flag, header data and fixed list of tabs.
 */
package app.ads.layout

import graphics.ColorValue
import lists.FixedList

data class Player(
    val teamColor: ColorValue,
    val headshotsAvailable: Boolean,
    val headerInfo: HeaderInfo,
    val tabs: FixedList<MatchupTab<PlayerTabType>>,
) : PlayerViewState
