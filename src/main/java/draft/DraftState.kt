package draft

/**
 * What the draft pick screen shows: the Pick or a Message.
 */
interface DraftState
