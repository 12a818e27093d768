/*
 * Runs the app-update call on the IO dispatcher and captures any failure in the returned Result.
 */
package app.data

import com.selterex.domain.response.AppUpdateResponse
import com.selterex.network.service.AppUpdateNetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The update call in the form AppUpdateRefresher makes it: what changed since [updatedSince] (the
 * server time of the last update stored), or everything when [force] is set (the call is sent with
 * no since time). [pendingFlag] is not sent: the service's call carries no such value. A failure (no
 * connection, an error status, a body that does not decode) is the result's exception.
 */
suspend fun AppUpdateNetworkService.sendRequest(updatedSince: String, pendingFlag: String, force: Boolean): Result<AppUpdateResponse> =
    withContext(Dispatchers.IO) {
        runCatching {
            // An empty since value asks for everything, so an empty updatedSince without force
            // behaves like force.
            val response = appUpdate(if (force) "" else updatedSince)
            if (!response.isSuccessful) throw HttpException(response)
            // A successful status with no body is also a failure, so a success always carries a
            // response.
            response.body() ?: throw IllegalStateException("appUpdate: empty body")
        }
    }
