/*
 * Sends device, account and form data to the backend, each encoded with one shared Json whose
 * explicitNulls = false setting leaves null properties out of the body.
 */
package api

import app.domain.analytics.DeviceInfoRequest
import com.selterex.domain.response.SuccessResponse
import com.selterex.network.NetworkApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import request.AccountRequest

/** AccountApi's calls on the backend: each request goes as JSON text, as the app's device call sends it. */
private val requestJson = Json { explicitNulls = false }

/**
 * Every body goes out with a text/plain UTF-8 media type, not application/json.
 */
private fun jsonBody(text: String) = text.toRequestBody("text/plain; charset=utf-8".toMediaType())

internal suspend fun NetworkApi.postDevice(deviceInfo: DeviceInfoRequest): SuccessResponse? =
    deviceInfo(jsonBody(requestJson.encodeToString(deviceInfo))).body()

internal suspend fun NetworkApi.postAccount(request: AccountRequest): SuccessResponse? =
    account(jsonBody(requestJson.encodeToString(request))).body()

/**
 * Keys become strings first: a null key turns into "null", and if that clashes with a real "null"
 * key, the later entry wins.
 */
internal suspend fun NetworkApi.postForm(id: String, name: String, json: Map<String?, String?>): SuccessResponse? =
    form(id, name, jsonBody(requestJson.encodeToString(json.mapKeys { it.key.toString() }))).body()
