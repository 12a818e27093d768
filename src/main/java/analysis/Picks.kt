/*
 * Picks state that implements GameUiState, holding an overview, a plain List of bet sections and a
 * hideAds flag.
 */
package analysis

internal data class Picks(
  val betOverview: String?,
  val betSections: List<BetSection>?,
  val hideAds: Boolean,
) : GameUiState
