/*
 * Fetches app update data since a given value, sending the device and build details fixed at
 * construction with each request.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class AppUpdateNetworkService(
    private val api: NetworkApi,
    private val platform: String,
    private val versionName: String,
    private val deviceModel: String,
    private val sdkVersion: Int?,
    private val versionCode: Int,
) {
    suspend fun appUpdate(updatedSince: String) =
        api.appUpdate(updatedSince, versionCode, versionName, deviceModel, platform, sdkVersion)
}
