/*
 * The shape shared by all team-schedule rows; key identifies each row in the lazy list.
 */
package app.teamschedule

/**
 * One keyed item of the team schedule (header, game, bye week, calendar).
 */
interface ListItem {
    val key: String
}
