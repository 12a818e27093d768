package analysis

import mq.b_2

/**
 * A titled group of bets; title and bet list can both be null.
 */
internal data class BetSection(
  val title: String?,
  val bets: b_2<BetBreakdown>?,
)
