/*
 * Carries optional stadium, bowl, weather, tv, radio and ticket fields as one DetailItem whose key
 * defaults to "info".
 */
package app.gamedetail

data class Info(
    override val key: String = "info",
    val stadium: String?,
    val stadiumLocation: String?,
    val bowl: String?,
    val weather: Weather?,
    val tv: String?,
    val radio: String?,
    val ticketLink: TicketLink?,
) : DetailItem
