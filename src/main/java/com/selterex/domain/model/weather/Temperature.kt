/*
 * Holds a temperature in Fahrenheit and in Celsius. Either may be missing and is then null.
 */
package com.selterex.domain.model.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Temperature(
    @SerialName("f") val fahrenheit: Int? = null,
    @SerialName("c") val celcius: Int? = null,
)
