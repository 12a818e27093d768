package app.gamedetail2

/**
 * State of the odds tab.
 */
interface ContentSection
