/*
 * Weather for one entry: temperature as display text and a nullable integer icon.
 */
package app.schedule2

data class Weather(val temperature: String, val icon: Int?)
