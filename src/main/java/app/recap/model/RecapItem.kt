package app.recap.model

/**
 * State of the recap tab: the recap or a message.
 */
interface RecapItem
