/*
 * Builds the game card's weather. It returns null only when both temperature and icon are missing.
 * Otherwise the text follows the unit and may be empty, and the icon may be absent.
 */
package weatherdisplay

import app.schedule.TeamMode
import app.schedule2.Weather as WeatherDisplay
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Weather
import weather.getWeatherIconRes

/**
 * The game card's weather: the temperature in the chosen unit ("72ºF"; empty when the reading for
 * that unit is missing) and the icon (a dome for indoor venues). Null when neither is known.
 */
fun Weather.toWeatherDisplay(unit: TeamMode): WeatherDisplay? {
    if (temperature == null && icon == null) return null
    val text = when (unit) {
        TeamMode.Fahrenheit -> temperature?.fahrenheit?.let { "$it\u00baF" }
        TeamMode.Celsius -> temperature?.celcius?.let { "$it\u00baC" }
    } ?: ""
    // Indoors wins: the dome shows even when no icon is known, while an outdoor Unknown icon gives
    // no drawable.
    val iconRes = if (isIndoors) R.drawable.arena_dome else icon?.let(::getWeatherIconRes)
    return WeatherDisplay(text, iconRes)
}
