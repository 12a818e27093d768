package app.teamstats

/**
 * State of the team stats tab: content or a message.
 */
interface StatsState
