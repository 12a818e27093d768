/*
 * Serves single draft picks as flows built by the CachedFetcher helper. Picks are stored in an
 * in-memory Storage under a round-year tag, and the helper uses this class's mutex and dispatcher.
 */
package app.data

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import app.cache.Storage
import com.selterex.domain.model.draft.DraftPick
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

class DraftPickStore(
    val api: NetworkApi,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    val storage: Storage<DraftPick> = Storage(2, false)
    override val mutex: Mutex = Mutex()

    /**
     * The response handler throws SelteRexApiException with the HTTP code on an error status. It
     * also throws on a successful response whose body is null.
     */
    fun draftPickFlow(year: Int, round: Int): Flow<DraftPick?> {
        // For example, round 3 and year 12 give "3-12". Round only shapes this cache key, because
        // the request passes year alone.
        val tag = "$round-$year"
        // The pick as last loaded, then the backend's; year is the pick's overall number.
        return cachedFetch(
            tag,
            { pick -> storage.put(pick, tag) },
            { key -> storage.get(key) },
            { key, pick -> storage.put(pick, key) },
            { true },
            { api.draftPick(year) },
            { response ->
                response.body().takeIf { response.isSuccessful } ?: throw SelteRexApiException("Draft pick $year: HTTP ${response.code()}")
            },
        )
    }
}
