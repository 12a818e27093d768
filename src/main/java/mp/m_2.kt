package mp

/** Minified holder of kotlin.collections extensions (CollectionsKt, ArraysKt). */
object m_2 {
    /** Iterable.first(). */
    @JvmStatic
    fun <T> C0(items: Iterable<T>): T = items.first()

    /** listOf(*elements). */
    @JvmStatic
    fun <T> a1(elements: Array<out T>): List<T> = listOf(*elements)

    /** Array.joinToString(separator, prefix, postfix); the mask marks the defaulted arguments. */
    @JvmStatic
    fun <T> K0(array: Array<out T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int): String =
        array.joinToString(
            separator,
            if (mask and 2 != 0 || prefix == null) "" else prefix,
            if (mask and 4 != 0 || postfix == null) "" else postfix,
            transform = transform
        )
}
