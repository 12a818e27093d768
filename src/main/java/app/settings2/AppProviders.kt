/*
 * Bundles an activity, an alert checker and two untyped providers so they travel as one
 * constructor value.
 */
package app.settings2

class AppProviders(
    val config: androidx.activity.ComponentActivity,
    val appReviewProvider: javax.inject.Provider<*>,
    val serverAlertProvider: AlertInfoChecker,
    val interstitialAdProvider: javax.inject.Provider<*>,
)
