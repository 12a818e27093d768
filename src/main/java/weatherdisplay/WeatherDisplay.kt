package weatherdisplay

import app.schedule.TeamMode
import app.schedule2.Weather as WeatherDisplay
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Weather
import com.selterex.domain.model.weather.WeatherIcon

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
    val iconRes = if (isIndoors) R.drawable.arena_dome else icon?.let(::weatherIconRes)
    return WeatherDisplay(text, iconRes)
}

private fun weatherIconRes(icon: WeatherIcon): Int? = when (icon) {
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
    WeatherIcon.PartlySnowyRainy, WeatherIcon.SnowyRainy -> R.drawable.weather_partly_snowy_rainy
    WeatherIcon.PartlySnowy -> R.drawable.weather_partly_snowy
    WeatherIcon.Rainy -> R.drawable.weather_rainy
    WeatherIcon.Snowy -> R.drawable.weather_snowy
    WeatherIcon.Sunny -> R.drawable.weather_sunny
    WeatherIcon.Windy -> R.drawable.weather_windy
    WeatherIcon.Unknown -> null
}
