/*
 * Reads response headers by exact, case-sensitive name.
 */
package wo

/** Ktor's HeadersImpl: the response headers [a] (names lowercased by the engine). */
class n_2(@JvmField val a: Map<String, List<String>>) {
    /** HeadersImpl(values) as the engine calls it (mask 0: values given). */
    constructor(values: Map<String, List<String>>, @Suppress("UNUSED_PARAMETER") mask: Int) : this(values)

    /**
     * Returns the first value, or null when the name is absent or its list is empty.
     */
    fun get(name: String): String? = a[name]?.firstOrNull()
}
