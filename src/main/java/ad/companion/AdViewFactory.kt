/*
 * Builds a NimbusDialog from the app context when invoked, setting postDelay to width and
 * hideDelay to height.
 */
package ad.companion

import core.appContext

internal class AdViewFactory(
    private val params: NimbusAdPresenter,
    private val width: Int,
    private val height: Int,
) : () -> NimbusDialog {
    override fun invoke(): NimbusDialog = NimbusDialog(appContext.get()!!, params).apply {
        postDelay = width
        hideDelay = height
    }
}
