package app.billing2

import androidx.compose.ui.graphics.Color

/**
 * UI state for the remove-ads screen; closeScreen becomes true only after a successful purchase.
 */
data class RemoveAdsState(
    val price: String,
    val period: String,
    val closeScreen: Boolean,
    val backgroundColor: Color
) {
    /** The paywall's name for [closeScreen]: a purchase went through. */
    val isSubscribed: Boolean get() = closeScreen
}
