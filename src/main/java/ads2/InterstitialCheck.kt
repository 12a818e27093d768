package ads2

import app.settings2.AppProviders
import kotlinx.coroutines.CoroutineScope

/**
 * The interstitial of the activity's initial dialogs ([AppProviders.interstitialAdProvider], the activity's
 * [InterstitialAdManager]), checked once the shell shows: when one is due, the manager registers itself as the
 * activity's observer and loads it.
 */
fun interstitialCheck(dialogs: AppProviders): suspend CoroutineScope.() -> Unit = {
    (dialogs.interstitialAdProvider.get() as InterstitialAdManager).checkShowInterstitial()
}
