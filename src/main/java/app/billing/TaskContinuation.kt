/*
 * Runs six unrelated suspending tasks, each working only on the objects passed to it. The
 * subscription query checks and builds its parameters, waits on a CompletableDeferred that the
 * billing callback completes, and emits the matching product details. The media download maps HTTP
 * status ranges and failures to result objects, but rethrows timeouts as p_2. The VAST reader
 * walks the children of the current start tag. The request sender retries while offline or after a
 * failed send. The widget methods run an update block in a fresh widget's session. Live game
 * polling refreshes until its scope ends.
 */
package app.billing

import android.content.Context
import android.os.Bundle
import appcontext.ContextHolder
import billingbuilder.ProductBuilder
import com.google.android.gms.internal.play_billing.zzco
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.b_2
import com.moloco.sdk.internal.services.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.i_2
import com.selterex.app.widget.ScoresWidgetReceiver
import glanceid.WidgetId
import glancewidget.ScoresGlanceWidget
import httpcontent.BodyContentType
import httpio.ChannelUtils
import httpsend.RequestSender
import io.ktor.utils.io.k0_2
import java.io.File
import java.util.HashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import livegames.LiveGamesViewModel
import app.util.AppLogger
import mediadownload.MediaDownloader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import playbilling.ProductDetailsCallback
import playbilling.ProductDetailsResult
import playbilling.ProductQuery
import playbilling.ProductQueryParams
import refreshstate.RefreshStates
import reporting.ErrorReports
import widgetoptions.OptionsBlock
import widgetupdate.WidgetUpdateBlock

/**
 * Suspend bodies for the subscription product query, media downloads, VAST icon parsing,
 * non persistent requests, widget updates and live game polling.
 */
object TaskContinuation {

    suspend fun queryProductDetails(manager: BillingManager, scope: CoroutineScope) {
        val productBuilder = ProductBuilder('\u0000', 9)
        val productId = manager.productId
        productBuilder.productId = productId
        productBuilder.productType = "subs"
        if (productId == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        val list = listOf(ProductQuery(productBuilder))
        val paramsBuilder = ProductQueryParams()
        if (list.isEmpty()) throw IllegalArgumentException("Product list cannot be empty.")
        // play_pass_subs is left out of the type set. With the single "subs" product built above
        // the set holds one type, so the same-type check passes.
        val productTypes = HashSet<String>()
        for (product in list) {
            if ("play_pass_subs" != product.productType) productTypes.add(product.productType)
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.productList = zzco.zzk(list)
        val billingClient = manager.billingClient
        if (paramsBuilder.productList == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        // A second params object gets the list checked above, and the billing client receives only
        // that object.
        val params = ProductQueryParams()
        params.productList = paramsBuilder.productList
        // Bridges the callback based query into a suspending call
        val deferred = CompletableDeferred<ProductDetailsResult>()
        val callback = ProductDetailsCallback(0, false)
        callback.deferred = deferred
        billingClient.queryProductDetailsAsync(params, callback)
        // Suspends until the callback completes the deferred with the query result.
        val result = deferred.await()
        for (details in result.productDetailsList) {
            AppLogger.debug(AppLogger.tagOf(scope), "productDetails: $details")
            // manager.productId is read again here, and only details with an equal id go to
            // productDetailsFlow. Other returned details are only logged.
            if (details.productId == manager.productId) {
                manager.productDetailsFlow.emit(details)
            }
        }
    }

    suspend fun downloadFile(downloader: MediaDownloader, url: String, file: File): Any {
        // Set once fetch returns, so a timeout can be reported as happening before or after the
        // request completed.
        var requestCompleted = false
        try {
            MolocoLogger.info("LegacyMediaDownloader", "Fetching asset from network: $url")
            // When this call returns false, the method returns f_2.n before touching the file or
            // the network.
            if (!(downloader.connectivity as a0_2).a(5000L)) {
                return f_2.n
            }
            // The old file is removed before the new body is written to the same path.
            if (file.exists()) {
                MolocoLogger.info("LegacyMediaDownloader", "Deleting existing file and re-downloading it")
                file.delete()
            }
            val response = downloader.fetch(url)
            requestCompleted = true
            val clientStatus = response.status().code
            // Status 404 returns f_2.e and 503 returns f_2.h. Any status outside 400 to 599 falls
            // through and its body is written to the file.
            if (400 <= clientStatus && clientStatus < 500) {
                MolocoLogger.error(
                    "LegacyMediaDownloader",
                    "Failed to fetch media from url: " + url + ", status: " + response.status()
                )
                return f_2.e
            }
            val serverStatus = response.status().code
            if (500 <= serverStatus && serverStatus < 600) {
                MolocoLogger.error(
                    "LegacyMediaDownloader",
                    "Failed to fetch media from url: " + url + ", status: " + response.status()
                )
                return f_2.h
            }
            val bodyChannel = ChannelUtils.bodyChannel(response)
            val fileChannel = ChannelUtils.writeChannel(file)
            // Copies the response body channel into the file channel. The returned byte count is
            // only logged, next to file.length().
            val bytesWritten = k0_2.d(bodyChannel, fileChannel)
            MolocoLogger.info(
                "LegacyMediaDownloader",
                "Downloaded full response: " + AppLogger.describe(response) + " and saved to disk: " +
                    bytesWritten + " bytes, file size: " + file.length()
            )
            return h_2(file)
        } catch (e: TimeoutCancellationException) {
            ErrorReports.report(
                downloader.errorReporter as b_2,
                if (requestCompleted) "HTTP_REQUEST_COMPLETE_TIMEOUT" else "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT"
            )
            if (requestCompleted) {
                MolocoLogger.error("LegacyMediaDownloader", "Timeout occurred after request had completed: $url")
            } else {
                MolocoLogger.error(
                    "LegacyMediaDownloader",
                    "Timeout occurred when still waiting for request to complete: $url"
                )
            }
            // Timeouts end in a thrown p_2, while every other failure returns a value.
            throw p_2()
        } catch (e: Exception) {
            MolocoLogger.error("LegacyMediaDownloader", "Failed to fetch media from url: $url", e)
            return l_2.a(e)
        }
    }

    suspend fun readIconClicks(
        scope: CoroutineScope,
        parser: XmlPullParser,
        clickThrough: Ref.ObjectRef<String?>,
        clickTrackings: ArrayList<String>,
    ) {
        // Throws at once if the scope is already cancelled, before the parser moves.
        scope.ensureActive()
        if (j1_2.i(parser)) parser.nextTag()
        // At end of document nothing is read and both output holders stay as they were.
        if (parser.eventType == XmlPullParser.END_DOCUMENT) return
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw XmlPullParserException(
                "iterateCurrentTagEvents call is allowed only for START_TAG event"
            )
        }
        // The start tag's depth bounds the loop. The END_TAG at that depth returns, so the parser
        // is left on the closing tag of the element it began on.
        val depth = parser.depth
        while (parser.depth >= depth) {
            // Only the element itself (offset 0) and its direct children (offset 1) are handled.
            // Deeper events are passed over by parser.next().
            when (parser.depth - depth) {
                0 -> when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        // the opening tag itself carries nothing to read
                    }
                    XmlPullParser.TEXT -> {
                        val text = parser.text
                        if (text != null && !text.isBlank()) {
                            parser.text.trim()
                        }
                    }
                    XmlPullParser.END_TAG -> return
                }
                1 -> if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "IconClickThrough" -> clickThrough.element = j1_2.a(parser)
                        "IconClickTracking" -> {
                            val tracking = j1_2.a(parser)
                            // Null results are skipped. Each non-null tracking value is appended
                            // in document order, duplicates included.
                            if (tracking != null) clickTrackings.add(tracking)
                        }
                    }
                }
            }
            parser.next()
        }
    }

    suspend fun sendNonPersistentRequest(
        request: i_2,
        url: String,
        body: ByteArray,
        contentType: BodyContentType,
    ) {
        var attempt = 0
        // At most five attempts. Connectivity is checked on each pass, and an offline pass uses up
        // an attempt just like a failed send.
        while (attempt < 5) {
            val connected = i_2.c(ContextHolder.obtain(null))
            MolocoLogger.info(
                "NonPersistentRequest", "Network available: $connected for non persistent request"
            )
            val sent = if (connected) {
                RequestSender.send(request.a, url, body, contentType, null)
            } else {
                false
            }
            // Returns on the first successful send. After five failures the method ends without
            // any error.
            if (sent) return
            // The 10 second pause also follows the fifth failure, so five failed attempts add 50
            // seconds of waiting before returning.
            delay(10000L)
            attempt++
        }
    }

    suspend fun resizeWidget(
        scope: CoroutineScope,
        receiver: ScoresWidgetReceiver,
        context: Context,
        appWidgetId: Int,
        options: Bundle,
    ) {
        // The receiver gets the coroutine scope before the session runs the update.
        receiver.attachScope(scope, context)
        val widget = ScoresGlanceWidget()
        val widgetId = WidgetId(appWidgetId)
        val optionsBlock = OptionsBlock(options, null, 1)
        // The resize path passes the options bundle twice: directly and inside the OptionsBlock
        // built with tag 1.
        widget.session.run(WidgetUpdateBlock(context, widgetId, widget, options, optionsBlock, null))
    }

    suspend fun triggerWidgetAction(
        scope: CoroutineScope,
        receiver: ScoresWidgetReceiver,
        context: Context,
        appWidgetId: Int,
        action: String,
    ) {
        receiver.attachScope(scope, context)
        val widget = ScoresGlanceWidget()
        val widgetId = WidgetId(appWidgetId)
        val actionBlock = OptionsBlock(action, null, 2)
        // Unlike resizeWidget, this passes null for the bundle, and the action string travels only
        // in the OptionsBlock built with tag 2.
        widget.session.run(WidgetUpdateBlock(context, widgetId, widget, null, actionBlock, null))
    }

    suspend fun pollLiveGames(scope: CoroutineScope, viewModel: LiveGamesViewModel) {
        val mutableUiState = viewModel.mutableUiState
        val repository = viewModel.repository
        val uiState = viewModel.uiState
        // Favorite ids are loaded once on the repository's dispatcher, before any polling, and are
        // not reloaded inside the loop.
        viewModel.favoriteIds = withContext(repository.dispatcher) { repository.loadFavoriteIds() }
        while (scope.isActive) {
            // The state is rebuilt from the current uiState.value with only the refresh field
            // changed. The loading flag is set true before the fetch and false after it in both
            // branches.
            mutableUiState.value = uiState.value.copy(
                refresh = RefreshStates.withLoading(uiState.value.refresh, true)
            )
            val result = repository.fetchLiveGames()
            val error = result.exceptionOrNull()
            if (error == null) {
                viewModel.liveGamesFailed = false
                AppLogger.info(AppLogger.tagOf(scope), "liveGames response", false)
            } else {
                // On failure the flag is set, games are reloaded with false, an error event is
                // emitted and the error is logged. The loop then continues as on success.
                viewModel.liveGamesFailed = true
                viewModel.reloadGames(false)
                viewModel.errorEvents.emitError()
                AppLogger.logError(2, null, error, AppLogger.tagOf(scope))
            }
            mutableUiState.value = uiState.value.copy(
                refresh = RefreshStates.withLoading(uiState.value.refresh, false)
            )
            // The delay is skipped once the scope is inactive, so the loop exits at once.
            // Cancellation during the delay ends the method by exception.
            if (scope.isActive) {
                // The wait is asked from the view model on every pass, so the interval can change
                // between polls.
                delay(viewModel.nextRefreshDelay())
            }
        }
    }
}
