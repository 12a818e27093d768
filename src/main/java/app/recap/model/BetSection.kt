/*
 * Titled group of bet rows; either field may be null.
 */
package app.recap.model

data class BetSection(val title: String?, val bets: List<BetBreakdown>?)
