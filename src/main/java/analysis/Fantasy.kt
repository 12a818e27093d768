package analysis

import mq.b_2

/**
 * Fantasy analysis state; start and sit lists may be absent independently.
 */
internal data class Fantasy(
  val fantasyOverview: String?,
  val fantasyPlayersToStart: b_2<Player>?,
  val fantasyPlayersToSit: b_2<Player>?,
  val showLogos: Boolean,
  val showHeadshots: Boolean,
  val hideAds: Boolean,
) : GameUiState
