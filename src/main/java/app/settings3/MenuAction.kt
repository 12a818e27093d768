/*
 * Runs one settings-menu link as a no-argument function: the constructor fixes the kind, and
 * invoke later dispatches on it. Each branch acts through the activity only when one is present,
 * then reports the link name through the view model's tracker. The tracker is called in every
 * branch, even when activity is null. The view model supplies the store, the store intent and the
 * current purchase.
 */
package app.settings3

import android.app.Activity
import android.content.Intent
import com.moloco.sdk.internal.publisher.d0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.league.Store

class MenuAction(
    private val activity: Activity?,
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 3 each have their own branch, and any other value, negative or above 3, falls
        // through to the privacy branch.
        when(kind) {
            0 -> {
                activity?.startActivity(viewModel.storeIntent)
                viewModel.tracker.trackLinkOpened("rate_app")
            }
            1 -> {
                if (activity != null) {
                    // This when is exhaustive over Store, so adding a Store value stops
                    // compilation here until that store gets a share link string.
                    val storeRate = when (viewModel.store) {
                        Store.Google -> R.string.share_app_link
                        Store.Samsung -> R.string.share_app_link_samsung
                    }

                    val body = activity.getString(
                        R.string.share_body,
                        activity.getString(R.string.share_app_name),
                        activity.getString(storeRate),
                    )

                    // The subject and the body both embed the app name, and the body also embeds
                    // the store-specific link chosen above.
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            activity.getString(
                                R.string.share_subject,
                                activity.getString(R.string.share_app_name)
                            )
                        )
                        putExtra(Intent.EXTRA_TEXT, body)
                    }
                    activity.startActivity(intent)
                }

                viewModel.tracker.trackLinkOpened("share_app")
            }
            2 -> {
                if (activity != null) {
                    // The product id passed here is null when the purchase state flow holds no
                    // purchase.
                    d0_2.P(activity, viewModel.billingClient.purchaseStateFlow.value?.productId)
                }

                viewModel.tracker.trackLinkOpened("manage_subscription")
            }
            3 -> {
                if (activity != null) {
                    d0_2.Q(activity, "https://www.appmaker.example/terms")
                }
                viewModel.tracker.trackLinkOpened("terms")
            }
            else -> {
                if (activity != null) {
                    d0_2.Q(activity, "https://www.appmaker.example/privacy")
                }
                viewModel.tracker.trackLinkOpened("privacy")
            }
        }
    }
}
