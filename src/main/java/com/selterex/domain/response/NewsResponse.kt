/*
 * Decodes news split into team and league lists, each null when absent.
 */
package com.selterex.domain.response

import com.selterex.domain.model.news.NewsItem
import kotlinx.serialization.Serializable

@Serializable
data class NewsResponse(
    val team: List<NewsItem>? = null,
    val league: List<NewsItem>? = null,
)
