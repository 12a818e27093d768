package app.ads.layout

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

/** State of the player screen: a message until the player's details are in, then the player. */
sealed interface PlayerScreenState

/** A message in place of the player (nothing loaded yet). */
data class TaskState(@StringRes val message: Int) : PlayerScreenState

/**
 * The player's header and tabs (the stat categories, then the bio); seasonId is the team colour
 * the screen is drawn in.
 */
data class PlayerState(
    val seasonId: Long,
    val headshotEnabled: Boolean,
    val info: PlayerInfo,
    val screenStats: ImmutableList<CompositeMarker>,
) : PlayerScreenState

/** The player's header (the view model's name for HeaderInfo). */
typealias PlayerInfo = HeaderInfo

/** The player's team in the header (the view model's name for this package's Team). */
typealias Team2 = Team
