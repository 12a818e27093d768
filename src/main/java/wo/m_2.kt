/*
 * Collects header values by name in first-insertion order; d appends, keeping all values of a
 * repeated name together in one list.
 */
package wo

/** Ktor's HeadersBuilder (the Moloco SDK's HTTP client): header values by name, in order. */
class m_2 {
    @JvmField
    val a: MutableMap<String, MutableList<String>> = LinkedHashMap()

    /** append(name, value). */
    fun d(name: String, value: String) {
        a.getOrPut(name) { ArrayList() }.add(value)
    }
}
