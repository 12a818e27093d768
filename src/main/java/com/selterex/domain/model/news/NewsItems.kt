/*
 * A plain holder, not @Serializable, that groups league and team news; both lists default to
 * empty.
 */
package com.selterex.domain.model.news

data class NewsItems(
    val leagueNews: List<NewsItem> = emptyList(),
    val teamNews: List<NewsItem> = emptyList(),
)
