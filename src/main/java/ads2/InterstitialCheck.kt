package ads2

import app.settings2.AppProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The interstitial of the activity's initial dialogs ([AppProviders.interstitialAdProvider], the activity's
 * [InterstitialAdManager]), checked once the shell shows: when one is due, the manager registers itself as the
 * activity's observer and loads it. The check runs on the UI thread, where the manager adds its observer.
 */
fun interstitialCheck(dialogs: AppProviders): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main.immediate) {
        (dialogs.interstitialAdProvider.get() as InterstitialAdManager).checkShowInterstitial()
    }
}
