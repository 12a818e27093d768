package app.standings

/**
 * What the standings screen shows: the loaded standings or a message.
 */
interface StandingsUiState
