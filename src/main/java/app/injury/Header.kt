/*
 * Row value that opens one team's section, with a stable key and display name.
 */
package app.injury

data class Header(
    val key: String,
    val teamName: String,
) : Destination
