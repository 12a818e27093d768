/*
 * Serializable baseball situation for a widget game: inning and count as display text, plus one
 * flag per base showing whether a runner is there.
 */
package app.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName(value = "com.selterex.app.widget.WidgetState.WidgetBaseballField") internal data class WidgetBaseballField(
	val inning: String,
	val count: String,
	val runnerOnFirst: Boolean,
	val runnerOnSecond: Boolean,
	val runnerOnThird: Boolean,
)
