/*
 * Fantasy state that implements GameUiState, holding an overview plus nullable start and sit
 * player lists and three boolean flags.
 */
package analysis

import kotlinx.collections.immutable.ImmutableList

internal data class Fantasy(
  val fantasyOverview: String?,
  val fantasyPlayersToStart: ImmutableList<Player>?,
  val fantasyPlayersToSit: ImmutableList<Player>?,
  val showLogos: Boolean,
  val showHeadshots: Boolean,
  val hideAds: Boolean,
) : GameUiState
