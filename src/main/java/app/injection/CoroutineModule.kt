/*
 * Hands out Dispatchers.IO, the shared pool for blocking work; every call returns that same
 * dispatcher.
 */
package app.injection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The graph's module of the dispatcher the view models load on (their `dispatcher` argument). */
object CoroutineModule {
    @JvmStatic
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
