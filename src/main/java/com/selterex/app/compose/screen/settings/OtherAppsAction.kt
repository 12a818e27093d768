/*
 * Opens the publisher's listing in whichever store the current league is tied to, and logs
 * "other_apps". The work runs in viewModelScope. The code picks one ACTION_VIEW intent by checking
 * the league's store in a fixed order: first the Amazon store, then Google Play, then Samsung, and
 * otherwise the maker's own web page for the league.
 */
package com.selterex.app.compose.screen.settings

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.selterex.domain.model.league.Store
import platform.SettingsUtils
import kotlinx.coroutines.launch

/** Settings item action that opens the publisher's other apps in the matching store. */
internal class OtherAppsAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val resources = viewModel.resources
            val league = resources.league
            val intent =
                if (league.store == Store.Amazon) {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        // The Amazon address passes league.appId as the p parameter. It adds
                        // showAll=1 so the page lists every app from that publisher, not just one.
                        data = Uri.parse(
                            "http://www.amazon.com/gp/mas/dl/android?p=${league.appId}&showAll=1",
                        )
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                        // resources.context is not an Activity context. The other three branches
                        // set the same flag.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else if (SettingsUtils.isGooglePlay(league)) {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else if (SettingsUtils.isSamsung(league)) {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse("samsungapps://SellerDetail/SELLER_ID")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        // This is the fallback for any league that matches none of the three store
                        // checks. The address ends with the nested league's shortName.
                        data = Uri.parse("https://www.appmaker.example/get/" + league.league.shortName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            // The event is logged only after startActivity returns without throwing.
            resources.context.startActivity(intent)
            viewModel.analyticsTracker.logEvent("other_apps")
        }
    }
}
