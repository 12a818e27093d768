package analysis

/**
 * State of an analysis tab: the game analysis, picks, fantasy, or a message.
 */
interface GameUiState
