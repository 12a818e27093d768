/*
 * Game status for a game in progress; each nullable field is an optional piece of live detail.
 */
package app.schedule2

data class Live(
    val period: String?,
    val clock: String?,
    val combineClockAndPeriod: Boolean,
    val highlight: String?,
    val downAndDistance: String?,
    val onTheYardLine: String?,
    val centerStatus: Boolean
) : GameStatus2
