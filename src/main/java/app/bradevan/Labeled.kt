package app.bradevan

/**
 * Marks a timeline item that opens a labelled group (period, inning, drive).
 */
interface Labeled
