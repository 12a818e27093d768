/*
 * Maps WeatherIcon constants to and from their string key in JSON.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.weather.WeatherIcon
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class WeatherIconAdapter {
    @FromJson
    fun fromJson(value: String?): WeatherIcon? {
        // Returns the first constant whose key equals the input, so an unknown or null key falls
        // through to null.
        WeatherIcon.values().forEach {
            if (it.key == value) return it
        }

        return null
    }

    @ToJson
    fun toJson(result: WeatherIcon?): String? {
        return result?.key
    }
}
