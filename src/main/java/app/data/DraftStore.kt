/*
 * Serves the draft for a year as a flow built by the CachedFetcher helper. The result is kept in
 * an in-memory Storage, and the helper uses this class's mutex and dispatcher.
 */
package app.data

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import app.cache.Storage
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.response.DraftResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

class DraftStore(
    val api: NetworkApi,
    val clock: MultiRoleHolder,
    val analytics: Serializer,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    val storage: Storage<DraftResponse> = Storage(2, false)
    override val mutex: Mutex = Mutex()

    /**
     * Every collection may fetch, since the freshness check always returns true. An error status
     * or a null body throws SelteRexApiException with the HTTP code.
     */
    fun draftFlow(year: Int): Flow<DraftResponse?> {
        // The year only forms this tag; api.draft() is called without it, so each year's tag
        // caches what that call returns.
        val tag = "draft-$year"
        // The draft as last loaded, then the backend's.
        return cachedFetch(
            tag,
            { draft -> storage.put(draft, tag) },
            { key -> storage.get(key) },
            { key, draft -> storage.put(draft, key) },
            { true },
            { api.draft() },
            { response ->
                response.body().takeIf { response.isSuccessful } ?: throw SelteRexApiException("Draft: HTTP ${response.code()}")
            },
        )
    }
}
