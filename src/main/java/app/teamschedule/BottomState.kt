/*
 * Holds optional TV and radio text and optional weather for a game.
 */
package app.teamschedule

import app.schedule2.Weather as Weather2

data class BottomState(
    val tv: String?,
    val radio: String?,
    val weather: Weather2? = null
)
