/*
 * Maps a row index to a content type by passing the article at that index to the given function.
 */
package com.selterex.app.compose.screen.team.news

import com.selterex.app.compose.screen.news.NewsArticle
import jd.b_2

internal class ItemTypeAt(private val items: b_2<NewsArticle>, private val contentType: Function1<Any?, Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
