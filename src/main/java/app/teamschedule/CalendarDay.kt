/*
 * One cell of a calendar week. Every field is nullable and defaults to null, so a blank cell is
 * just CalendarDay(). A game cell can carry its id, a result colour and a list of selectable game
 * options.
 */
package app.teamschedule

import b2.ColorValue
import kotlinx.collections.immutable.ImmutableList

data class CalendarDay(
    val dayOfMonth: Int? = null,
    val topRightText: String? = null,
    val text: String? = null,
    val time: String? = null,
    val result: String? = null,
    val score: String? = null,
    val resultColor: ColorValue? = null,
    val gameId: Int? = null,
    val gameOptions: ImmutableList<GameOption>? = null
) {
    override fun toString(): String =
        "Day(dayOfMonth=$dayOfMonth, topRightText=$topRightText, text=$text, time=$time, result=$result, " +
            "score=$score, resultColor=$resultColor, gameId=$gameId, gameOptions=$gameOptions)"
}
