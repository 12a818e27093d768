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
}
