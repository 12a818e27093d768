/*
 * Decodes weather icons by name, mapping any unlisted name to Unknown.
 */
package com.selterex.domain.model.weather

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object WeatherIconSerializer : EnumIgnoreUnknownSerializer<WeatherIcon>(WeatherIcon.entries, WeatherIcon.Unknown)
