/*
 * Event that carries the news tabs for the screen to render.
 */
package app.ads2

import kotlinx.collections.immutable.ImmutableList

data class NewsLoaded(val tabs: ImmutableList<NewsTab>) : Event {
    override fun toString(): String = "News(tabs=$tabs)"
}
