package app.settings2

/**
 * Groups the providers handed to app screens as a single value.
 */
class AppProviders(
    val config: d.p_2,
    val appReviewProvider: kp.a,
    val serverAlertProvider: AlertInfoChecker,
    val interstitialAdProvider: kp.a,
)
