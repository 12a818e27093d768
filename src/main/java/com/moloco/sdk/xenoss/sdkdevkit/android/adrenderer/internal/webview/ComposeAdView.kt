/*
 * Implements AdViewFunction by returning a ComposeView whose content is AdContent, forwarding
 * every argument plus the stored duration and content builder.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import app.functions.AdViewFunction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LambdaDispatcher
import com.scores.schedule.stats.football.nfl.R
import kotlinx.coroutines.flow.StateFlow

/**
 * durationMillis is held for the lifetime of this object and reused for every view it creates.
 */
internal class ComposeAdView(
    private val durationMillis: Long,
    private val contentBuilder: ExtendedAdScope.(rewardDuration: Long) -> Unit,
) : AdViewFunction {

    override fun invoke(
        ctx: Context,
        webView: WebView,
        webViewHolderId: Int,
        canClose: StateFlow<Boolean>,
        onButtonRendered: (CloseButtonPlacement) -> Unit,
        buttonAction: () -> Unit,
        callbacks: LambdaDispatcher,
        buttonSize: Dp,
        delayFullscreen: Boolean,
    ): View = ComposeView(ctx).apply {
        // Every view built here carries this same fixed resource id.
        id = R.id.moloco_fullscreen_ad_view_id
        // setContent only records the composition; AdContent runs when the view is attached and
        // composed.
        setContent {
            AdContent(
                webView,
                webViewHolderId,
                canClose,
                onButtonRendered,
                buttonAction,
                durationMillis,
                contentBuilder,
                callbacks,
                buttonSize,
                delayFullscreen,
            )
        }
    }
}
