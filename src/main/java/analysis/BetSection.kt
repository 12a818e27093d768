/*
 * Groups bet breakdowns under an optional title; both the title and the list may be null.
 */
package analysis

import kotlinx.collections.immutable.ImmutableList

internal data class BetSection(
  val title: String?,
  val bets: ImmutableList<BetBreakdown>?,
)
