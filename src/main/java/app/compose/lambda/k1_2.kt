package app.compose.lambda

import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * R8-merged suspend lambda of LaunchedEffect blocks, `k1_2(captured, continuation, kind)`. Kind 27 is the
 * schedule placeholder's delay: after a short wait it flips the remembered flag (a MutableState<Boolean>) that
 * shows the spinner.
 */
class k1_2(
    @JvmField val captured: Any?,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = when (kind) {
            27 -> {
                {
                    delay(SPINNER_DELAY_MS)
                    (captured as MutableState<Boolean>).value = true
                }
            }
            else -> throw IllegalArgumentException("app.compose.lambda.k1_2: kind $kind")
        }
        return (body as Function1<Continuation<Unit>, Any?>).invoke(completion as Continuation<Unit>)
    }

    private companion object {
        const val SPINNER_DELAY_MS = 500L
    }
}
