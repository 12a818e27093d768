/*
 * Pairs an alarm key with whether that alarm is active.
 */
package app.schedule.items

data class AlarmState(
    val key: AlarmKeyState,
    val active: Boolean,
)
