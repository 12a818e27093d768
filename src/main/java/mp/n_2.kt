package mp

/** Minified holder of kotlin.collections extensions (CollectionsKt). */
object n_2 {
    /** List.first(). */
    @JvmStatic
    fun <T> t0(list: List<T>): T = list.first()

    /** List.last(). */
    @JvmStatic
    fun <T> C0(list: List<T>): T = list.last()

    /** List.lastOrNull(). */
    @JvmStatic
    fun <T> E0(list: List<T>): T? = list.lastOrNull()

    /** List.singleOrNull(). */
    @JvmStatic
    fun <T> T0(list: List<T>): T? = list.singleOrNull()

    /** List.getOrNull(index). */
    @JvmStatic
    fun <T> w0(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** Iterable.drop(n). */
    @JvmStatic
    fun <T> m0(n: Int, items: Iterable<T>): List<T> = items.drop(n)

    /** Collection + elements. */
    @JvmStatic
    fun <T> J0(items: Collection<T>, elements: Iterable<T>): List<T> = items + elements

    /** Collection + element. */
    @JvmStatic
    fun <T> J0(items: Collection<T>, element: T): List<T> = items + element
}
