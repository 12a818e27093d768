/*
 * Names the weather icons the server sends. WeatherIconSerializer decodes any other string as
 * Unknown, so a new icon name never fails a payload.
 */
package com.selterex.domain.model.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WeatherIconSerializer::class)
enum class WeatherIcon(val key: String) {
    @SerialName("cloudy") Cloudy("cloudy"),
    @SerialName("fog") Fog("fog"),
    @SerialName("hail") Hail("hail"),
    @SerialName("hazy") Hazy("hazy"),
    @SerialName("hurricane") Hurricane("hurricane"),
    @SerialName("lightning_rainy") LightningRainy("lightning_rainy"),
    @SerialName("lightning") Lightning("lightning"),
    @SerialName("night_partly_cloudy") NightPartlyCloudy("night_partly_cloudy"),
    /**
     * Here the JSON name is "night" while the entry is NightClear. Decoding goes by the JSON name,
     * so renaming the entry changes nothing on the wire.
     */
    @SerialName("night") NightClear("night"),
    @SerialName("partly_cloudy") PartlyCloudy("partly_cloudy"),
    @SerialName("partly_lightning") PartlyLightning("partly_lightning"),
    @SerialName("partly_rainy") PartlyRainy("partly_rainy"),
    @SerialName("partly_snowy_rainy") PartlySnowyRainy("partly_snowy_rainy"),
    @SerialName("partly_snowy") PartlySnowy("partly_snowy"),
    @SerialName("rainy") Rainy("rainy"),
    @SerialName("snowy_rainy") SnowyRainy("snowy_rainy"),
    @SerialName("snowy") Snowy("snowy"),
    @SerialName("sunny") Sunny("sunny"),
    @SerialName("windy") Windy("windy"),
    Unknown("unknown"),
}
