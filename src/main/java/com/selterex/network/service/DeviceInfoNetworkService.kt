/*
 * Serializes device info to JSON and posts it as a plain-text body, reporting whether the server
 * marked the request successful.
 */
package com.selterex.network.service

import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.request.DeviceInfoRequest
import com.selterex.network.NetworkApi
import kotlinx.coroutines.coroutineScope
import logging.log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceInfoNetworkService(
    private val api: NetworkApi,
    private val serializer: JsonSerializer,
) {
    suspend fun send(deviceInfo: DeviceInfoRequest): Boolean = coroutineScope {
        // A null serialization result returns false before any request is sent.
        val deviceInfoJson = serializer.toJson(deviceInfo, DeviceInfoRequest::class.java)
            ?: return@coroutineScope false
        log("DeviceInfoRequest: $deviceInfoJson")
        val body = deviceInfoJson.toRequestBody("text/plain; charset=utf-8".toMediaType())
        // A missing body or success flag also gives false.
        api.deviceInfo(body).body()?.success ?: false
    }
}
