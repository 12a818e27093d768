/*
 * One news article to display, with optional fields and a key supplied by the caller.
 */
package app.ads2

data class ArticleItem(val title: String?, val date: String?, val imageUrl: String?, val url: String?, override val key: String) :
    Keyed {
    override fun toString(): String =
        "Article(title=$title, date=$date, imageUrl=$imageUrl, url=$url, key=$key)"
}
