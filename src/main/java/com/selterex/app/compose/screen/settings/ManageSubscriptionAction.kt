/*
 * Opens the subscription management page and logs "manage_subscription". The page address depends
 * on whether the view model holds a subscription: if it does, the address names that product. If
 * it doesn't, a generic address is used.
 */
package com.selterex.app.compose.screen.settings

import com.scores.schedule.stats.football.nfl.R

/** Settings item action that opens the Play Store subscription management page. */
internal class ManageSubscriptionAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        val resources = viewModel.resources
        val sku = viewModel.subscription?.productId
        // When productId is present, it is passed to the url_play_store_subscription_sku format
        // together with the app's package name. A null subscription or a null productId both fall
        // through to the no-sku string.
        val url = if (sku != null) {
            resources.getString(
                R.string.url_play_store_subscription_sku,
                sku,
                resources.context.packageName,
            )
        } else {
            resources.getString(R.string.url_play_store_subscription_no_sku)
        }
        resources.openUrl(url)
        viewModel.analyticsTracker.logEvent("manage_subscription")
    }
}
