package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** A StateFlow read as Compose state while the lifecycle is at least started. */
object FlowCollection {
    /** collectAsStateWithLifecycle() with the composer passed explicitly, as the decompiled bodies call it. */
    @JvmStatic
    fun <T> collectWithLifecycle(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> =
        um.c_2.c(flow, composer, changed)
}
