package app.data

import api.CountdownSource
import app.cache.Storage
import app.common.DraftFetchLambda
import app.lambdas.MultiLambda
import app.providers.ProviderFactory
import app.serialization.Serializer
import app.store.MultiRoleHolder
import app.widget.WidgetFunction
import com.selterex.domain.response.DraftResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

class DraftStore(
    val api: CountdownSource,
    val clock: MultiRoleHolder,
    val analytics: Serializer,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    /**
     * Each flow caches its response here under a per-year tag.
     */
    val storage: Storage = Storage(2, false)
    override val mutex: Mutex = Mutex()

    fun draftFlow(year: Int): Flow<DraftResponse?> {
        // The tag carries the year, so each draft year is cached and fetched on its own.
        val tag = "draft-$year"
        // Null when nothing is cached for this year yet.
        val cache = storage.get(tag) as DraftResponse?
        val fetcher = MultiLambda(7, this, tag)
        val limiter = BranchedIterable(0, this, tag, null)
        val loader = DraftFetchLambda(this, tag, null, 10)
        val options = ProviderFactory(12)
        val sync = LegendsFetchContinuation(this, year, null, 0)
        val pipeline = WidgetFunction(24)
        // Every fetch helper is built with the same tag, so cache reads, fetches and rate limiting
        // all work on one key per year.
        return cachedFetch(cache, fetcher, limiter, loader, options, sync, pipeline)
    }
}
