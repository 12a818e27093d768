package com.moloco.sdk.internal.publisher

import kotlinx.coroutines.channels.Channel

/** Minified holder of library helpers: compareValues and the Channel factory. */
object d0_2 {
    /** compareValues(a, b): nulls first. */
    @JvmStatic
    fun <T : Comparable<*>> m(a: T?, b: T?): Int = compareValues(a, b)

    /** Channel(capacity); the mask marks a defaulted capacity (1). */
    @JvmStatic
    fun <E> b(capacity: Int, mask: Int, onUndeliveredElement: ((E) -> Unit)?): Channel<E> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity, onUndeliveredElement = onUndeliveredElement)

    /**
     * The down and distance of a football drive ("1st & 10"; the readable name of this holder in
     * the widget is DownDistanceFormatter.format); null before the first down is known.
     */
    @JvmStatic
    fun q(down: Int?, yardsToGo: Int?): String? {
        if (down == null || down !in 1..4 || yardsToGo == null) return null
        val ordinal = when (down) { 1 -> "1st"; 2 -> "2nd"; 3 -> "3rd"; else -> "${down}th" }
        return "$ordinal & $yardsToGo"
    }

    /**
     * The ball's spot under the down and distance (DownDistanceFormatter.redZone in the widget):
     * "Red Zone" inside the opponent's 20, else the yard line; null when the spot is unknown.
     */
    @JvmStatic
    fun F(status: com.selterex.domain.model.game.LiveStatusFootball): String? = when {
        status.inRedzone == true -> "Red Zone"
        status.yardLineNumber != null -> "Ball on ${status.yardLineNumber}"
        else -> null
    }
}
