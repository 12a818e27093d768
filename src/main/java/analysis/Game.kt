/*
 * Game analysis state that implements GameUiState, built from nullable text and immutable lists of
 * trends, edges, matchups, predictions, players and team summaries.
 */
package analysis

import kotlinx.collections.immutable.ImmutableList

/**
 * Only the three boolean flags are non-null.
 */
internal data class Game(
  val headline: String?,
  val trends: ImmutableList<String>?,
  val edge: ImmutableList<String>?,
  val keyPlayers: ImmutableList<Player>?,
  val keyMatchups: ImmutableList<String>?,
  val pitching: String?,
  val prediction: ImmutableList<String>?,
  val keysToSuccess: ImmutableList<TeamSummary>?,
  val showLogos: Boolean,
  val showHeadshots: Boolean,
  val hideAds: Boolean,
) : GameUiState
