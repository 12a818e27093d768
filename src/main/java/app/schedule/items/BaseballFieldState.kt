/*
 * Diamond display: an optional label, three runner flags and an optional pitch count.
 */
package app.schedule.items

data class BaseballFieldState(
    val topLabel: String?,
    val runnerOnFirst: Boolean,
    val runnerOnSecond: Boolean,
    val runnerOnThird: Boolean,
    val count: PitchCount?,
)
