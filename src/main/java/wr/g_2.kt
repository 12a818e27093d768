/*
 * Keeps a nullable main-thread field, and wraps Kotlin's lazy in one object that implements both
 * h_2 and Lazy by delegation.
 */
package wr

/** The main thread, captured once (lifecycle's main-thread check, under its minified name). */
object g_2 {
    @JvmField
    var b: Thread? = null

    /** kotlin.lazy(mode, initializer) under its minified name, as Java classes call it. */
    @JvmStatic
    fun <T> J(mode: LazyThreadSafetyMode, initializer: () -> T): lp.h_2<T> =
        object : lp.h_2<T>, Lazy<T> by lazy(mode, initializer) {}
}
