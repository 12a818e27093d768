package app.gamedetail2

import kotlinx.collections.immutable.ImmutableList

/**
 * Agrupa las líneas, las tendencias y los partidos anteriores; cada lista puede faltar.
 */
data class Content(
    val lines: ImmutableList<Any>?,
    val trends: ImmutableList<Any>?,
    val previousGames: ImmutableList<Any>?
) : ContentSection {
    /**
     * Order is lines, then trends, then previous games; a null list adds nothing, so an all-null
     * content yields an empty list.
     */
    fun getAllItems(): ArrayList<Any> {
        val result = ArrayList<Any>()
        lines?.let { result.addAll(it) }
        trends?.let { result.addAll(it) }
        previousGames?.let { result.addAll(it) }
        return result
    }
}
