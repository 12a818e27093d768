/*
 * Holds the renderer's start values as mutable, nullable fields that begin null; a field read
 * before it is assigned gives null.
 */
package vast

import analytics.events.Event
import analytics.events.LogIdProvider
import android.content.Context
import app.settings2.NoInternetNotifier
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the VAST renderer is started with, as SwitchingProvider's settings case fills it in after an empty
 * constructor: the context, the app info, the no-internet messages, the log id, the renderer and the dispatcher.
 */
class VastRenderParams {
    var context: Context? = null
    var appInfo: Event? = null
    var messaging: NoInternetNotifier? = null
    var logIdProvider: LogIdProvider? = null
    var vastRendererV1: Any? = null
    var dispatcher: CoroutineDispatcher? = null
}
