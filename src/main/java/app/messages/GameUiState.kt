package app.messages

/**
 * State of the penalties tab: a message (ResourceMessage) or the periods and penalties (Content).
 */
interface GameUiState
