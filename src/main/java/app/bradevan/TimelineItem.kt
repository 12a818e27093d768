/*
 * Shared shape of the plays timeline items: one string key each.
 */
package app.bradevan

/**
 * One item of the plays timeline (period, drive, inning, play, pitch, plate); the key identifies it in the list.
 */
interface TimelineItem {
    val key: String
}
