package app.settings2

import android.app.Activity
import android.content.Context
import app.ads.AnalyticsDispatcher
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppComponents(
    val context: Context,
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

    /**
     * The consent initialisation the settings start: builds the consent information once (lazyServices), on the
     * main thread as UMP wants, so that its stored status is loaded.
     */
    suspend fun initialize() {
        withContext(Dispatchers.Main) { lazyServices.value.invoke() }
    }

    /**
     * The consent form the settings' privacy row opens: UMP loads the form, which then shows over [activity]; a
     * failed load is only logged (ConsentFormListener).
     */
    fun showConsentForm(activity: Activity) {
        UserMessagingPlatform.loadConsentForm(context, { form -> form.show(activity) { } }, ConsentFormListener(this))
    }
}
