/*
 * Provides the single key under which the response adapter attribute is stored.
 */
package so

/** Ktor's engine attribute keys: [a] the ResponseAdapterAttributeKey. */
object e_2 {
    @JvmField
    val a: Any = "ResponseAdapterAttributeKey"
}
