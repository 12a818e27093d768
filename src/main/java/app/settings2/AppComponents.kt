package app.settings2

import android.content.Context
import app.ads.AnalyticsDispatcher

class AppComponents(
    private val context: Context,
    private val appConfig: AppConfig,
    private val tracker: AnalyticsDispatcher,
) {
    /**
     * ProviderFactory gets this instance and is only built the first time lazyServices.value is
     * read.
     */
    private val lazyServices = lazy {
        ProviderFactory(this)
    }
}
