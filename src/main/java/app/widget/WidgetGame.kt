/*
 * Serializable data for one game in the widget under serial name "game": both teams, score hiding,
 * status text and optional TV, bowl and baseball details.
 */
package app.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName(value = "game") internal data class WidgetGame(
	val gameId: Int,
	val homeTeam: WidgetTeam,
	val awayTeam: WidgetTeam,
	val hideScores: Boolean,
	val isCompleteCancelledPostponedOrForfeit: Boolean,
	val rightStatusText: String,
	val tv: String?,
	val bowl: String?,
	val baseballField: WidgetBaseballField?,
) : WidgetItem
