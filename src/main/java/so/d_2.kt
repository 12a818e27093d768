/*
 * Holds a request's attributes in an insertion-ordered map; d returns null both for a missing key
 * and for a key stored with null.
 */
package so

/** Ktor's HttpRequestData as the engine reads it: [f] the request's attributes. */
class d_2(@JvmField val f: Attributes) {
    /** Ktor's Attributes: values by key. */
    class Attributes {
        @JvmField
        val a: MutableMap<Any, Any?> = LinkedHashMap()

        /** getOrNull(key). */
        fun d(key: Any): Any? = a[key]
    }
}
