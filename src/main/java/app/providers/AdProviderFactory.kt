/*
 * Creates a new InterstitialAdLoader on each call, using an ad unit id from the ad inventory's
 * preferences.
 */
package app.providers

import ads2.AdInventory

/**
 * Hands the interstitial ad manager its loaders, each for its network's ad unit. Nimbus demand is
 * rendered through Google's SDK under the Nimbus unit (the Nimbus auction itself stays out, see
 * the README).
 */
class AdProviderFactory(
    val adConfig: AdInventory,
) {
    fun adMobInterstitialLoader(): InterstitialAdLoader = InterstitialAdLoader(adConfig.preferences.admobInterstitial)

    /**
     * Uses the same loader class as the AdMob method; only the unit id differs.
     */
    fun nimbusInterstitialLoader(): InterstitialAdLoader = InterstitialAdLoader(adConfig.preferences.nimbusInterstitial)
}
