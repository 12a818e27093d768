/*
 * Holds the details of one bottom section, all nullable except the liveStatus flag.
 */
package app.schedule2

import app.schedule.items.FootballFieldState

data class BottomState(
    val footballFieldState: FootballFieldState?,
    val status: String?,
    val liveStatus: Boolean,
    val highlight: String?,
    val tv: String?,
    val radio: String?,
    val weather: Weather?,
)
