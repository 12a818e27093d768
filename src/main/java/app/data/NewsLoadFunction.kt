/*
 * Acts as a one-argument callback for NewsStore, with caseIndex choosing its job. Case 0 stores a
 * NewsItems under key and returns Unit, and any other index marks key as fetched and turns a
 * NewsResponse into NewsItems.
 */
package app.data

import com.selterex.domain.model.news.NewsItem
import com.selterex.domain.model.news.NewsItems
import com.selterex.domain.response.NewsResponse

internal class NewsLoadFunction(
    val owner: NewsStore,
    val key: String,
    val caseIndex: Int
) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val items: NewsItems = value as NewsItems
                owner.storage.put(items, key)
                Unit
            }
            else -> {
                val newsResponse: NewsResponse = value as NewsResponse
                owner.rateLimiter.markFetched(key)
                val league: List<NewsItem>? = newsResponse.league
                val empty: List<NewsItem> = emptyList()
                // Missing league or team lists become empty lists, so the built NewsItems holds no
                // null lists.
                NewsItems(
                    league ?: empty,
                    newsResponse.team ?: empty
                )
            }
        }
    }
}
