package app.tablestats

/**
 * One cell of a stats table section (text, logo, player).
 */
interface SectionItem
