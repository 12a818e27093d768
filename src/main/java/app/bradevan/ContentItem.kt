package app.bradevan

/**
 * State of the plays tab.
 */
interface ContentItem
