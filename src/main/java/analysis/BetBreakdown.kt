/*
 * Immutable value for one bet: optional team and line type, with required bet, probability and
 * analysis text.
 */
package analysis

import com.selterex.domain.model.lines.LineType

internal data class BetBreakdown(
  val teamLogo: Int?,
  val teamShortName: String?,
  val lineType: LineType?,
  val bet: String,
  val probability: String,
  val analysis: String,
)
