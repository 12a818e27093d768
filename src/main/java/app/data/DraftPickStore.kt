package app.data

import api.CountdownSource
import app.cache.Storage
import app.common.BinaryLambda
import app.lambdas.MultiLambda
import app.providers.ProviderFactory
import app.widget.WidgetFunction
import com.selterex.domain.model.draft.DraftPick
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

class DraftPickStore(
    val api: CountdownSource,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    val storage: Storage = Storage(2, false)
    override val mutex: Mutex = Mutex()

    fun draftPickFlow(year: Int, round: Int): Flow<DraftPick?> {
        // Round comes first: round 1 of 2024 is "1-2024".
        val tag = "$round-$year"
        // Null when nothing is cached for this round and year.
        val cache = storage.get(tag) as DraftPick?
        val fetcher = MultiLambda(8, this, tag)
        // Passes round as the week argument, which becomes scoreType in the request.
        val sync = DraftPickFetchCoroutine(this, year, round)
        val limiter = FilterTypeA(1, 0, null)
        val pipeline = BinaryLambda(2, 1, null)
        val loader = ProviderFactory(12)
        val options = WidgetFunction(25)
        // Fetcher, limiter, pipeline and options all share one tag, so each round and year is
        // cached and limited on its own.
        return cachedFetch(cache, fetcher, limiter, pipeline, loader, sync, options)
    }
}
