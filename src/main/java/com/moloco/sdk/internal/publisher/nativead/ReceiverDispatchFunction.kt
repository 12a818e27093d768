/*
 * Dispatches one function object to one of thirty branches. Invoke casts the bound receiver to the
 * type its numeric id expects, then runs a short action on it: closing or skipping ads, opening
 * click-through links, starting a video player, toggling notification settings, or launching
 * purchase-restore and schedule coroutines. The id is fixed at construction, so each instance
 * always takes the same branch. Most branches return Unit, and the last two return a Boolean from
 * a thread-name test. Instances share no state, and everything read or written lives on the
 * receiver.
 */
package com.moloco.sdk.internal.publisher.nativead

import app.data.AlarmNotifier
import android.opengl.GLSurfaceView
import android.view.View
import androidx.lifecycle.viewModelScope
import app.billing2.PurchaseStateCollector
import app.billing2.RemoveAdsViewModel
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdPlaybackState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdStateHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FullscreenAdHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ResourceProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackDuration
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackNotStarted
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EmptyDecItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.defaultClickPosition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.SimplifiedExoPlayer
import com.selterex.domain.model.alarm.Alarm
import events.EventData
import kotlinx.coroutines.launch
import notifications.GameStartOption
import app.compose.ui.NotificationsViewModel
import app.schedule2.ClearFiltersLambda
import app.schedule2.ScheduleUpdateLambda
import app.schedule2.ScheduleViewModel
import app.compose.lambda.TaskCoroutine

/**
 * Bound function reference that calls one of several receiver methods, selected by [id].
 */
class ReceiverDispatchFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int
) : kotlin.jvm.internal.l_2(arity, flags, owner, boundReceiver, name, signature), () -> Any {

    /**
     * The receiver is cast without a check, so pairing an id with a receiver of another type
     * throws ClassCastException when invoked. Any id outside 0 to 28, negative ones included,
     * falls into the final branch.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                (receiver as GameSubtitleLive).handleGeneralAdClick()
                Unit
            }
            1 -> {
                (receiver as AdStateHolder).isShowing.value = false
                Unit
            }
            2 -> {
                val bidEvent = receiver as AdPlaybackState
                // Completion is set before playing is cleared, so code that reads both after
                // isPlaying turns false finds isCompleted already true.
                bidEvent.isCompleted.value = true
                bidEvent.isPlaying.value = false
                Unit
            }
            3 -> {
                val controller = receiver as MraidController
                // The skip-or-close action is not done here but handed to a coroutine on the
                // controller's scope, so invoke returns before the action runs.
                controller.scope.launch(block = TaskCoroutine(26, controller, MraidAction.SkipOrClose, null))
                Unit
            }
            4 -> {
                StaticRenderer.handleClose(receiver as StaticRenderer)
                Unit
            }
            5 -> {
                (receiver as AdControllerImpl).close()
                Unit
            }
            6 -> {
                (receiver as FullscreenAdHost).dismiss()
                Unit
            }
            // Same action as id 5. The two ids differ only in which function reference was built
            // with them.
            7 -> {
                (receiver as AdControllerImpl).close()
                Unit
            }
            8 -> {
                ((receiver as VastRenderer).bidTokenSession.callback as (() -> Any?)?)?.invoke()
                Unit
            }
            9 -> {
                val target = receiver as VastRenderer
                val session = target.bidTokenSession
                // A null url ends the branch silently. Otherwise the onUrlOpen hook fires first
                // and only then does the link handler open the url; the handler must be non-null
                // or its cast throws.
                val url = session.url as String?
                if (url != null) {
                    (session.onUrlOpen as (() -> Any?)?)?.invoke()
                    (session.linkHandler as ExternalLinkHandler).open(url)
                }
                Unit
            }
            10 -> {
                ((receiver as LinearRenderer).bidTokenSession.callback as (() -> Any?)?)?.invoke()
                Unit
            }
            11 -> {
                val vastPlayerEngine = receiver as LinearRenderer
                val session = vastPlayerEngine.bidTokenSession
                // Mirrors id 9 for the linear renderer: the hook runs before the link opens, and
                // nothing happens without a url.
                val url = session.url as String?
                if (url != null) {
                    (session.onUrlOpen as (() -> Any?)?)?.invoke()
                    (session.linkHandler as ExternalLinkHandler).open(url)
                }
                Unit
            }
            12 -> {
                val adControllerImp = receiver as AdControllerImpl
                // skip() runs before the Skip event is sent, so the controller has already skipped
                // by the time the event is handled.
                adControllerImp.skip()
                adControllerImp.onEvent(AdControllerEvent.Skip)
                Unit
            }
            13 -> {
                val controller = receiver as AdControllerImpl
                // The click action depends on the current playlist item's kind. A DEC item clicks
                // at defaultClickPosition, and a linear item passes true with the same position.
                // Empty DEC, MRAID and null items only log a warning, so a click with no usable
                // item is recorded rather than acted on.
                when (val ctaItem = controller.currentPlaylistItem.value) {
                    is DecItem -> {
                        ctaItem.renderer.onButtonClick(defaultClickPosition)
                    }
                    is LinearItem -> {
                        ctaItem.renderer.onButtonClick(true, defaultClickPosition)
                    }
                    is EmptyDecItem -> {
                        MolocoLogger.warn("AdController", "Empty CTA DEC playlist item reached")
                    }
                    is MraidItem -> {
                        MolocoLogger.warn("AdController", "Empty CTA Mraid playlist item reached")
                    }
                    null -> {
                        MolocoLogger.warn("AdController", "Empty CTA playlist item reached")
                    }
                }
                Unit
            }
            14 -> {
                val vastPlayerEngine = receiver as SimplifiedExoPlayer
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val playerView = vastPlayerEngine.playerView
                // Without a player view nothing beyond the log line above happens.
                if (playerView != null) {
                    // The player is built only when none exists. Later calls with exoPlayer
                    // already set skip straight to resuming the surface view.
                    if (vastPlayerEngine.exoPlayer == null) {
                        // Builds the player on the engine's looper.
                        val builder = gd.n_2(vastPlayerEngine.context)
                        val looper = vastPlayerEngine.looper
                        we.a.i(!builder.s)
                        builder.g = looper
                        we.a.i(!builder.s)
                        builder.q = true
                        we.a.i(!builder.s)
                        builder.s = true
                        val player = gd.e0_2(builder)
                        playerView.setPlayer(player)
                        // The new player is attached to the view and stored on the engine before
                        // the listener, config and media are applied to it.
                        vastPlayerEngine.exoPlayer = player
                        player.i0(false)
                        player.l.g(vastPlayerEngine.playerListener)
                        SimplifiedExoPlayer.applyConfig(player, vastPlayerEngine.playerConfig)
                        vastPlayerEngine.loadMedia(player, vastPlayerEngine.mediaSource)
                        val position = vastPlayerEngine.lastPosition
                        val index = player.L()
                        player.q0()
                        player.e0(position, index, false)
                        if (vastPlayerEngine.shouldPlay) {
                            player.i0(true)
                        } else {
                            player.i0(false)
                        }
                        // Duration is recorded only while playback has not started, so a player
                        // rebuilt mid-playback leaves the earlier durationState as it was.
                        if (vastPlayerEngine.playbackState.value == PlaybackNotStarted) {
                            val readabilityDetail = PlaybackDuration(player.R())
                            vastPlayerEngine.durationState.value = readabilityDetail
                        }
                    }
                    // The surface is resumed on every call that has a player view, whether or not
                    // a player was just built. Only a GLSurfaceView surface gets onResume.
                    val vastAdSlotName: View? = playerView.d
                    if (vastAdSlotName is GLSurfaceView) {
                        vastAdSlotName.onResume()
                    }
                }
                Unit
            }
            15 -> {
                (receiver as SimplifiedExoPlayer).release()
                Unit
            }
            16 -> {
                (receiver as AdViewContainer).setAdView(null)
                Unit
            }
            17 -> {
                val bidEvent = receiver as AdViewContainer
                bidEvent.release()
                Unit
            }
            18 -> {
                val comVastExternalLinkHandler = receiver as ResourceProvider
                comVastExternalLinkHandler.destroy()
                Unit
            }
            19 -> {
                val duplicateOptionLabels = receiver as ResourceProvider
                // Only raises the closeRequested flag. Unlike id 18, nothing is destroyed here.
                duplicateOptionLabels.closeRequested.value = true
                Unit
            }
            20 -> {
                (receiver as EventData).dispatch()
                Unit
            }
            21 -> {
                (receiver as EventData).dispatch()
                Unit
            }
            22 -> {
                val bidEvent = receiver as NotificationsViewModel
                val state = bidEvent.stateFlow
                val current = state.value
                // Seven categories are forced on, while penalty, closeGame and redZone take their
                // values from stateHolder instead of true. gameStartOption and any other fields
                // keep their current values. For example, if stateHolder has penalty false, this
                // enable-all step still leaves penalty off.
                val defaults = bidEvent.stateHolder.value
                state.value = current.copy(
                    gameStart = true,
                    periodStart = true,
                    score = true,
                    penalty = defaults.penalty,
                    gameEnd = true,
                    periodEnd = true,
                    overtime = true,
                    closeGame = defaults.closeGame,
                    redZone = defaults.redZone
                )
                Unit
            }
            23 -> {
                val bidEvent = receiver as NotificationsViewModel
                val state = bidEvent.stateFlow
                // All nine flags are cleared but gameStartOption is left untouched, so turning
                // game start back on later keeps the previous option.
                state.value = state.value.copy(
                    gameStart = false,
                    periodStart = false,
                    score = false,
                    penalty = false,
                    gameEnd = false,
                    periodEnd = false,
                    overtime = false,
                    closeGame = false,
                    redZone = false
                )
                Unit
            }
            24 -> {
                val bidEvent = receiver as NotificationsViewModel
                val state = bidEvent.stateFlow
                val orig: Alarm? = (bidEvent.alarmRepository as AlarmNotifier).lastAlarm
                // With no stored alarm the state stays unchanged.
                if (orig != null) {
                    val current = state.value
                    val gameStart = orig.gameStart
                    val gameStartOption = if (gameStart != null) {
                        // Stored minutes map to an option: 10, 30 and 60 pick their matching
                        // options, and any other value, such as 0 or 45, falls back to Start. A
                        // null gameStart keeps the current option and sets the gameStart flag to
                        // false.
                        when (gameStart.toInt()) {
                            10 -> GameStartOption.Minutes10
                            30 -> GameStartOption.Minutes30
                            60 -> GameStartOption.Hour
                            else -> GameStartOption.Start
                        }
                    } else {
                        state.value.gameStartOption
                    }
                    state.value = current.copy(
                        gameStartOption = gameStartOption,
                        gameStart = orig.gameStart != null,
                        periodStart = orig.periodStart,
                        score = orig.score,
                        penalty = orig.penalty,
                        gameEnd = orig.gameEnd,
                        periodEnd = orig.periodEnd,
                        overtime = orig.overtime,
                        closeGame = orig.closeGame,
                        redZone = orig.redZone
                    )
                }
                Unit
            }
            25 -> {
                val purchaseViewModel = receiver as RemoveAdsViewModel
                // A non-null purchaseJob blocks repeat restores, and nothing in this branch clears
                // it. A second call while the job is set does nothing.
                if (purchaseViewModel.purchaseJob == null) {
                    purchaseViewModel.purchaseJob = purchaseViewModel.viewModelScope.launch(
                        block = PurchaseStateCollector(purchaseViewModel, null, 1)
                    )
                    // The collector coroutine is launched before the restore is requested, and the
                    // tracking event is sent last.
                    purchaseViewModel.billingClient.restorePurchases()
                    purchaseViewModel.tracker.track("restore_subscription")
                }
                Unit
            }
            26 -> {
                val viewModel = receiver as ScheduleViewModel
                // Clearing the filters runs asynchronously in the view model scope and is
                // cancelled along with that scope.
                viewModel.viewModelScope.launch(block = ClearFiltersLambda(viewModel, null))
                Unit
            }
            27 -> {
                val bidEvent = receiver as ScheduleViewModel
                // The flag is set synchronously before the update coroutine is launched, so it is
                // already true when that coroutine starts.
                bidEvent.adPositionResolved = true
                bidEvent.viewModelScope.launch(block = ScheduleUpdateLambda(bidEvent, null, 2))
                Unit
            }
            28 -> {
                // Returns true only for thread names that begin with this exact, case-sensitive
                // prefix. For example, "Firebase Background Thread #2" gives true and "firebase
                // background thread #2" gives false.
                Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
            }
            else -> {
                // Runs the same test against the blocking-thread prefix.
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
            }
        }
    }
}
