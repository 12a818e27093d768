package app.gamedetail2

/**
 * One row of the odds tab (headers, lines, trends, previous games).
 */
interface ListItem
