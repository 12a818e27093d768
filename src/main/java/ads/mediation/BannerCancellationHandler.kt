/*
 * Runs when a banner load is cancelled. It releases the container through AdLoader, calls a() on
 * whatever controllerRef holds and clears it so a later run finds nothing, then logs the suffix
 * tag.
 */
package ads.mediation

import android.view.ViewGroup
import app.util.AppLogger
import kotlin.jvm.internal.Ref

class BannerCancellationHandler(
    private val loader: AdLoader,
    private val container: ViewGroup,
    private val controllerRef: Ref.ObjectRef<wb.b_2?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val tag: String
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        AdLoader.release(loader, container)
        controllerRef.element?.a()
        controllerRef.element = null
        AppLogger.error(scope.javaClass, "$tag: invokeOnCancellation, adController destroyed")
    }
}
