/*
 * Fetches configuration data through ApiService on the given dispatcher, returning each outcome as
 * a Result so exceptions become failure values rather than propagating.
 */
package api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nn.ApiService

class ConfigSource(val api: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun loadConfig(configId: Int) =
        withContext(dispatcher) { runCatching { api.getConfig(configId) } }
    /**
     * The whole set goes to the api in one call, not one call per id.
     */
    suspend fun loadConfigSet(configIds: Set<Int>) =
        withContext(dispatcher) { runCatching { api.getConfigSet(configIds) } }
    suspend fun loadConfigEntry(configId: Int, entryId: String) =
        withContext(dispatcher) { runCatching { api.getConfigEntry(configId, entryId) } }
}
