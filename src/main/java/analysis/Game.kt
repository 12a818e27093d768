package analysis

import mq.b_2

/**
 * Game analysis state; every section is nullable while the three display flags are always set.
 */
internal data class Game(
  val headline: String?,
  val trends: b_2<String>?,
  val edge: b_2<String>?,
  val keyPlayers: b_2<Player>?,
  val keyMatchups: b_2<String>?,
  val pitching: String?,
  val prediction: b_2<String>?,
  val keysToSuccess: b_2<TeamSummary>?,
  val showLogos: Boolean,
  val showHeadshots: Boolean,
  val hideAds: Boolean,
) : GameUiState
