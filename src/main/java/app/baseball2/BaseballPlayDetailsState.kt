/*
 * Holds the plate info, outs, field snapshot and text shown for one baseball play.
 */
package app.baseball2

import app.bradevan.PlateInfo
import app.schedule.items.BaseballFieldState

data class BaseballPlayDetailsState(
    val plateInfo: PlateInfo,
    val outsBeforePlay: String?,
    val fieldState: BaseballFieldState?,
    val summary: String,
    val description: String,
)
