/*
 * Wraps the account, device and form network calls so each one runs on the injected dispatcher (IO
 * by default) and returns a Result instead of throwing. The device and form calls then reduce the
 * response body to a Boolean success flag.
 */
package api

import com.selterex.domain.response.SuccessResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selterex.network.NetworkApi as ApiService
import request.AccountRequest
import app.domain.analytics.DeviceInfoRequest
import app.serialization.Serializer

class AccountApi(
  private val service: ApiService,
  private val config: Serializer,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  suspend fun postAccount(request: AccountRequest) =
    withContext(dispatcher) { runCatching { service.postAccount(request) } }

  suspend fun postDevice(deviceInfo: DeviceInfoRequest): Result<Boolean> {
    val response = withContext(dispatcher) { runCatching { service.postDevice(deviceInfo) } }
    return response.map { verifySuccess(it) }
  }

  /**
   * A null body maps to false, not to a failure, so Result.success(false) means the call finished
   * without reporting success.
   */
  private fun verifySuccess(response: SuccessResponse?): Boolean {
    return response?.let { it.success } ?: (false)
  }

  suspend fun postForm(id: String, name: String, json: Map<String?, String?>): Result<Boolean> {
    val response = withContext(dispatcher) { runCatching { service.postForm(id, name, json) } }
    // This is the same reduction as verifySuccess, written inline: a null body gives false.
    return response.map { it?.let { body -> body.success } ?: (false) }
  }
}
