/*
 * Thin wrappers that return the lifecycle-bound coroutine scopes and run repeatOnLifecycle.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Minified holder of lifecycle coroutine helpers (lifecycleScope, viewModelScope, repeatOnLifecycle). */
object v0_2 {
    /** owner.lifecycleScope. */
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** viewModel.viewModelScope. */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** lifecycle.repeatOnLifecycle(state, block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun i(lifecycle: Lifecycle, state: Lifecycle.State, block: Function2<*, *, *>) {
        // Suspends until the lifecycle is destroyed, starting block each time state is reached and
        // cancelling it when the lifecycle drops below that state; the cast of block is unchecked.
        lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
    }
}
