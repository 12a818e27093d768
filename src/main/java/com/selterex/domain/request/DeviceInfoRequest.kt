package com.selterex.domain.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body carrying device information.
 * All fields are required and map to specific JSON property names.
 */
@JsonClass(generateAdapter = true)
data class DeviceInfoRequest(

    // General
    @Json(name = "d") val debugId: String,
    @Json(name = "l") val league: String,
    @Json(name = "ar") val adsRemoved: Boolean,
    @Json(name = "vc") val versionCode: String,
    @Json(name = "vs") val version: String,
    @Json(name = "s") val store: String,

    // Device
    @Json(name = "mf") val manufacturer: String,
    @Json(name = "br") val brand: String,
    @Json(name = "mo") val model: String,
    @Json(name = "os") val osVersion: String,
    @Json(name = "em") val emulator: Boolean,
    @Json(name = "dm") val deviceMemory: String,
    @Json(name = "am") val appMemory: String,
    @Json(name = "fd") val freeDisk: String,
    @Json(name = "na") val networkAccess: String,
    @Json(name = "ns") val networkSpeeds: String,
    @Json(name = "o") val orientation: String,
    @Json(name = "lo") val locale: String,
    @Json(name = "tz") val timeZone: String,
    @Json(name = "tzs") val timeZoneSetting: String,
    @Json(name = "sd") val screenDensity: String,
    @Json(name = "sdp") val screenDPI: String,
    @Json(name = "sr") val screenResolution: String,
    @Json(name = "ai") val appInstallDate: String,

    // Settings
    @Json(name = "sh") val showHiddenFeatures: Boolean,
    @Json(name = "is") val initialScreen: String,
    @Json(name = "md") val mode: String,
    @Json(name = "sl") val showLongTeamNames: Boolean,
    @Json(name = "tv") val tvDisplay: String,
    @Json(name = "ra") val radioDisplay: String,
    @Json(name = "wd") val showWeather: Boolean,
    @Json(name = "ht") val hideTodayScores: Boolean,
    @Json(name = "ld") val showLogos: Boolean,
    @Json(name = "hd") val showHeadshots: Boolean,
    @Json(name = "ks") val keepScreenOn: Boolean,
    @Json(name = "lp") val lockPortrait: Boolean,
    @Json(name = "od") val showOdds: Boolean,
    @Json(name = "ts") val teamScheduleType: String,
    @Json(name = "tf") val teamFavoriteIds: String
)
