package app.data

import api.CountdownSource
import app.cache.TagEncryptor
import app.compose.lambda.SourceWrapper
import app.model.LegendText
import app.storage.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.LegendsResponse
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex

internal class LegendsRepository(
    val remote: CountdownSource,
    val local: MultiRoleHolder,
    val cache: Serializer,
) : CachedFetcher {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val throttle = TagEncryptor(2, false)
    val expiry = SourceWrapper(12.hours)
    override val storage: Mutex = Mutex()

    suspend fun fetchLegend(id: Int, key: String): LegendText? {
        // Any failure, an empty flow or a failed Result comes back as null, the same as a missing
        // legend.
        val result = legendFlow(id).firstOrNull()?.getOrNull() ?: return null
        // Looks the key up as a LegendKey and copies only label and note into LegendText.
        return result.legends?.get(LegendKey(key))?.let { LegendText(it.label, it.note) }
    }

    fun legendFlow(id: Int): Flow<Result<LegendsResponse>> {
        // One cache entry per id; for example id 7 uses "legends-7" for both the throttle and the
        // serializer.
        val cacheKey = "legends-$id"
        // Index 3 makes LegendsFetchContinuation call remote.loadTimer for this id.
        return cachedFetch(
            throttle.u(cacheKey) as LegendsResponse?,
            { s -> cache.m(s, cacheKey) },
            { updatedAt -> throttle.v(cacheKey, updatedAt) },
            { s -> throttle.C(cacheKey) != s },
            { legendsResponse -> cache.m(legendsResponse, cacheKey) },
            LegendsFetchContinuation(this, id, 3),
            { response -> throttle.v(cacheKey, response) }
        )
    }
}
