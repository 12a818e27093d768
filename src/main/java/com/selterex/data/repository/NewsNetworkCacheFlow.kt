/*
 * Emits news items to a flow collector, first any copy held in memory, then a fresh network result
 * when nothing came from memory or the repository's time check allows a call. A network result
 * replaces the repository's memory cache before it is emitted.
 */
package com.selterex.data.repository

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.news.NewsItems
import java.lang.ref.SoftReference
import kotlinx.coroutines.flow.FlowCollector
import logging.logEmittingCache

internal class NewsNetworkCacheFlow(
    private val valueFromMemory: NewsItems?,
    private val repository: NewsDataRepository,
    private val favoriteTeamIds: Set<Int>,
) {
    suspend operator fun invoke(continuation: FlowCollector<Result<NewsItems>>) {
        // Set only on a memory hit; decides whether the network step may be skipped.
        var emittedFromMemory = false
        valueFromMemory?.let {
            continuation.logEmittingCache("emitting from memory...")
            continuation.emit(Result.success(it))
            emittedFromMemory = true
        } ?: continuation.logEmittingCache("not in memory...")

        // Fetch from network unless the memory value was emitted and no refresh is due
        if (!emittedFromMemory || b_2.h0(repository.networkCallTimeLimit, 0L)) {
            continuation.logEmittingCache("fetching from network...")
            // A null response emits a failure and leaves the memory cache unchanged; missing lists
            // become empty.
            repository.networkService.getHeadlines(favoriteTeamIds)?.let {
                val newsItems = NewsItems(
                    headlineCards = it.featuredNewsItems ?: emptyList(),
                    newsItems = it.allNewsItems ?: emptyList(),
                )
                repository.memoryCache = SoftReference(newsItems)
                continuation.logEmittingCache("emitting from network...")
                continuation.emit(Result.success(newsItems))
            } ?: continuation.emit(Result.failure(SelteRexApiException("Error response was null")))
        }
    }
}
