/*
 * provider wraps the given provider so its value is built once and then reused.
 */
package inject

/** Dagger's DoubleCheck.provider. */
object DoubleCheck {
    @JvmStatic
    fun <T> provider(provider: javax.inject.Provider<T>): Provider<T> = dagger.internal.DoubleCheck.provider(provider)
}
