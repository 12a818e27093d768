/*
 * Runs one of three suspend actions chosen by the constructor's kind. Kind 0 calls an external
 * hook. Kind 1 tests whether its numeric argument is positive. Any other kind builds the component
 * loaders and hands their iterator to a block run on the main dispatcher. Kind 1 returns a
 * Boolean, and the other kinds return Unit.
 */
package app.power

import app.component.Loader
import app.components.ServiceLoaderEntryA
import app.components.ServiceLoaderEntryB
import app.components.ServiceLoaderEntryC
import app.components.ServiceLoaderEntryE
import app.components.ServiceLoaderEntryF
import app.components.ServiceLoaderEntryG
import app.components.ServiceLoaderEntryH
import app.modules.ServiceLoaderEntryD
import app.render.RenderLoop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Arrays
import java.util.ServiceConfigurationError

class ComponentLoaderCoroutine(
    private val kind: Int,
) {

    suspend operator fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                nf.b_2.E()
                return Unit
            }
            1 -> {
                // Any Number is accepted and truncated toward zero before the test, so 0.9 gives
                // false and 2.0 gives true; a non-Number argument fails the cast.
                return (param as Number).toInt() > 0
            }
            else -> {
                // Instantiate every registered component and hand them over on the main thread.
                val service: Iterator<Loader> = try {
                    // The iterator yields the eight loaders in exactly this listed order.
                    val classNames = Arrays.asList<Loader>(
                        ServiceLoaderEntryA(),
                        ServiceLoaderEntryB(),
                        ServiceLoaderEntryC(),
                        ServiceLoaderEntryD(),
                        ServiceLoaderEntryE(),
                        ServiceLoaderEntryF(),
                        ServiceLoaderEntryG(),
                        ServiceLoaderEntryH(),
                    )
                    classNames.iterator()
                } catch (t: Throwable) {
                    // A failure while constructing any loader is rethrown as
                    // ServiceConfigurationError, keeping the original message and cause.
                    throw ServiceConfigurationError(t.message, t)
                }
                withContext(Dispatchers.Main, RenderLoop(service, null, 1))
                return Unit
            }
        }
    }
}
