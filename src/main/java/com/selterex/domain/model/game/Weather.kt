package com.selterex.domain.model.game

import com.selterex.domain.model.weather.Temperature
import com.selterex.domain.model.weather.WeatherIcon
import com.selterex.domain.model.weather.WeatherIconSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with one-letter keys, so renaming a property is safe but changing a SerialName breaks
 * existing payloads. Every field has a default, so missing keys decode to null or false.
 */
@Serializable
data class Weather(
    /** The weather description. */
    @SerialName("d")
    var description: String? = null,
    /** The wind description. */
    @SerialName("w")
    var winds: String? = null,
    /** If true this weather info is for an indoor game. */
    @SerialName("k")
    var isIndoors: Boolean = false,
    /** The weather icon. */
    @Serializable(with = WeatherIconSerializer::class)
    @SerialName("j")
    var icon: WeatherIcon? = null,
    /** The game's temperature. */
    @SerialName("t")
    var temperature: Temperature? = null
)
