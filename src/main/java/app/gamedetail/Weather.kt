/*
 * Holds an optional weather description and an optional Int icon value.
 */
package app.gamedetail

data class Weather(
    val description: String?,
    val icon: Int?,
)
