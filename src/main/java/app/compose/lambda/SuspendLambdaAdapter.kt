package app.compose.lambda

import kotlinx.coroutines.CoroutineScope

/** Suspend lambdas sharing one class; every variant runs [SuspendSource.execute]. */
class SuspendLambdaAdapter(
    private val source: SuspendSource,
    private val discriminator: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (discriminator) {
            // Both branches behave the same, so the discriminator has no effect on what runs.
            0 -> source.execute()
            else -> source.execute()
        }
    }
}
