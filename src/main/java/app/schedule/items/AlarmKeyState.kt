package app.schedule.items

/**
 * Which alarm an AlarmState is for: a GameId or a TeamId.
 */
interface AlarmKeyState
