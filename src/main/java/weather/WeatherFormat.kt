/*
 * Turns a game's weather into display pieces. The temperature text takes the reading for the
 * chosen unit and appends º and the unit letter. The icon lookup maps each weather icon to a
 * drawable. Both are whens over enums, so a new unit or icon value stops compiling until it gets a
 * branch.
 */
package weather

import app.schedule.TeamMode
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Weather
import com.selterex.domain.model.weather.WeatherIcon

/** The game's temperature in [unit] ("72ºF", "22ºC"); empty when the weather has no reading for that unit. */
fun formatTemperature(weather: Weather, unit: TeamMode): String = when (unit) {
    // A missing temperature or Fahrenheit reading gives null, which the elvis after the when turns
    // into an empty string; a reading of 72 gives "72ºF".
    TeamMode.Fahrenheit -> weather.temperature?.fahrenheit?.let { "$it\u00baF" }
    TeamMode.Celsius -> weather.temperature?.celcius?.let { "$it\u00baC" }
} ?: ""

/** The weather icon's drawable; none for an unknown icon. */
fun getWeatherIconRes(icon: WeatherIcon): Int? = when (icon) {
    WeatherIcon.Cloudy -> R.drawable.weather_cloudy
    WeatherIcon.Fog -> R.drawable.weather_fog
    WeatherIcon.Hail -> R.drawable.weather_hail
    WeatherIcon.Hazy -> R.drawable.weather_hazy
    WeatherIcon.Hurricane -> R.drawable.weather_hurricane
    WeatherIcon.LightningRainy -> R.drawable.weather_lightning_rainy
    WeatherIcon.Lightning -> R.drawable.weather_lightning
    WeatherIcon.NightPartlyCloudy -> R.drawable.weather_night_partly_cloudy
    WeatherIcon.NightClear -> R.drawable.weather_night
    WeatherIcon.PartlyCloudy -> R.drawable.weather_partly_cloudy
    WeatherIcon.PartlyLightning -> R.drawable.weather_partly_lightning
    WeatherIcon.PartlyRainy -> R.drawable.weather_partly_rainy
    // Both snowy-rainy icons share the partly-snowy-rainy drawable.
    WeatherIcon.PartlySnowyRainy, WeatherIcon.SnowyRainy -> R.drawable.weather_partly_snowy_rainy
    WeatherIcon.PartlySnowy -> R.drawable.weather_partly_snowy
    WeatherIcon.Rainy -> R.drawable.weather_rainy
    WeatherIcon.Snowy -> R.drawable.weather_snowy
    WeatherIcon.Sunny -> R.drawable.weather_sunny
    WeatherIcon.Windy -> R.drawable.weather_windy
    WeatherIcon.Unknown -> null
}
