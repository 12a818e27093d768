/*
 * Opens the current app's own store page so the user can rate it, then logs "rate_app". A
 * coroutine in viewModelScope builds an ACTION_VIEW intent whose address depends on the league's
 * store.
 */
package com.selterex.app.compose.screen.settings

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.selterex.domain.model.league.Store
import platform.SettingsUtils
import kotlinx.coroutines.launch

/** Settings item action that opens the app's store page for rating. */
internal class RateAppAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val resources = viewModel.resources
            val league = resources.league
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The Amazon store is checked before Samsung. Every other league, including one with
            // no recognised store, gets the Google Play details page. Each of the three addresses
            // is keyed by league.appId.
            val data = if (league.store == Store.Amazon) {
                Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=${league.appId}")
            } else if (SettingsUtils.isSamsung(league)) {
                Uri.parse("samsungapps://ProductDetail/${league.appId}")
            } else {
                Uri.parse("https://play.google.com/store/apps/details?id=${league.appId}")
            }
            intent.data = data
            // This flag lets startActivity succeed from resources.context, which may not be an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            resources.context.startActivity(intent)
            viewModel.analyticsTracker.logEvent("rate_app")
        }
    }
}
