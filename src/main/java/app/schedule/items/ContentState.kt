package app.schedule.items

/**
 * Marker for the states and items the screens of this package show.
 */
interface ContentState
