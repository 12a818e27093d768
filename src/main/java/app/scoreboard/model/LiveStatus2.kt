/*
 * Describes an in-progress game: period and clock, optionally shown combined, plus football and
 * baseball details that default to null for other sports.
 */
package app.scoreboard.model

import app.schedule.items.BaseballFieldState

public data class LiveStatus2(
    public val period: String?,
    public val clock: String?,
    public val combineClockAndPeriod: Boolean,
    public val downAndDistance: String? = null,
    public val onTheYardLine: String? = null,
    public val baseballFieldState: BaseballFieldState? = null,
) : GameStatus2 {
    override fun toString(): String =
        "Live(period=$period, clock=$clock, combineClockAndPeriod=$combineClockAndPeriod, " +
            "downAndDistance=$downAndDistance, onTheYardLine=$onTheYardLine, baseballFieldState=$baseballFieldState)"
}
