/*
 * Turns an exception from the news flow into a failed Result emitted to the collector.
 */
package com.selterex.data.repository

import com.selterex.domain.model.news.NewsItems
import kotlinx.coroutines.flow.FlowCollector

internal class NewsErrorHandler {
    suspend operator fun invoke(
        continuation: FlowCollector<Result<NewsItems>>,
        e: Throwable,
    ) {
        continuation.emit(Result.failure(e))
    }
}
