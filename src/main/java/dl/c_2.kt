/*
 * A two-argument function run as a coroutine body, with kind selecting the work: kind 0 opens the
 * string held in c with the UriLauncher held in b.
 */
package dl

import app.links.UriLauncher

/**
 * Coroutine bodies of the news screen (R8 merged them under this name), by [kind]: 0 opens the tapped
 * article's link [c] with the URI launcher [b] (the news view model [a] is held, not read). Launched as a
 * `suspend CoroutineScope.() -> Unit`: it does not suspend, so it returns Unit to the continuation at once.
 */
class c_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any kind other than 0 does nothing but still returns Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> (b as UriLauncher).openUri(c as String)
        }
        return Unit
    }
}
