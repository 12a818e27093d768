/*
 * Dispatches one two-argument function object to one of twelve behaviours chosen by caseIndex,
 * casting the receiver and both arguments to the concrete types that behaviour expects. A
 * mismatched receiver or argument type throws ClassCastException at the cast. Suspending cases
 * take a Continuation as the second argument and hand COROUTINE_SUSPENDED straight back, so the
 * caller's coroutine resumes later. Other cases return Unit or a computed value. The behaviours
 * are per-game loading and parsing, ad events, connectivity emission, draft and pick results,
 * serialization element marking, sharing a game screenshot, choosing an analysis headline and
 * reacting to focus changes. Any index outside 0 to 11 falls through to the scores case.
 */
package app.gamestats

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import analysis.GameAnalysisViewModel
import analysis.Message
import ads2.AdController
import ads2.AdEvent
import app.draft.DraftViewModel
import app.settings2.NetworkMonitor
import app.util.getClassLogger
import app.util.isInPast
import app.util.logSevere
import app.util.timeFormatter
import app.images.saveBitmapToTempFile
import app.game.screen.GameState
import app.game.screen.GameViewModel
import app.lineups.LineupViewModel
import app.gamescores.GameScoresViewModel
import app.bradevan.BradeVanViewModel
import app.recap.model.RecapViewModel
import draft.DraftPickViewModel
import analytics.events.ShareGame
import json.ElementMarker
import tasks.SharedSuspendLambda
import focus.FocusNode
import focus.ObserveReadsBlock
import focusstate.FocusStatus
import focusstate.FocusStatusImpl
import interaction.FocusGained
import interaction.FocusLost
import layout.PinHandle
import nodes.invalidateNode
import nodes.observeReads
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.game.isFootball
import com.selterex.domain.model.game.isLive
import com.selterex.domain.response.DraftResponse
import java.time.Instant
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.logging.Level
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Shared function reference; [caseIndex] selects which referenced member is invoked.
 */
public class FunctionReferenceAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) :
    kotlin.jvm.internal.l_2(arity, flags, owner, receiver, name, signature),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * p1 and p2 mean something different in each case; in suspending cases p2 is always the
     * caller's Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // The delegate's return value, including the suspension marker, is passed back
            // unchanged.
            0 -> GameStatsViewModel.parseStats2(this.receiver as GameStatsViewModel, p1 as Game, p2 as Continuation<*>)
            1 -> {
                (this.receiver as AdController).onEvent(p1 as AdEvent, p2 as AdSlot)
                Unit
            }
            2 -> {
                val value = p1 as Boolean
                val continuation = p2 as Continuation<*>
                val emitted = (this.receiver as NetworkMonitor).connectivityFlow.emit(value, continuation)
                // A completed emit is reported as Unit, while a suspended emit forwards the marker
                // so the caller waits.
                if (emitted !== COROUTINE_SUSPENDED) Unit else emitted
            }
            3 -> {
                val result = p1 as Result<*>
                val continuation = p2 as Continuation<*>
                val receiver1 = this.receiver as DraftViewModel
                // A null exception means success, and the success value is then cast to
                // DraftResponse; a successful result holding null fails that cast.
                val errorValue = result.exceptionOrNull()
                if (errorValue == null) {
                    // The response is stored on the model before loadItems starts.
                    receiver1.loadedResponse = result.getOrNull() as DraftResponse
                    val loadItems = receiver1.loadItems(continuation)
                    if (loadItems === COROUTINE_SUSPENDED) {
                        return loadItems
                    }
                } else {
                    // On failure the error is logged, the empty state is shown, and only then is
                    // the error notified.
                    logSevere(6, null, errorValue, receiver1.getClassLogger())
                    receiver1.showDraftEmpty()
                    val notified = receiver1.messaging.notifyError(continuation)
                    if (notified === COROUTINE_SUSPENDED) {
                        return notified
                    }
                }
                Unit
            }
            4 -> {
                val serialDescriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val receiver1 = this.receiver as ElementMarker
                // True only when the element is required (not optional) and b() on its descriptor
                // is true.
                val z = !serialDescriptor.isElementOptional(index) && serialDescriptor.getElementDescriptor(index).b()
                // The flag is written to the marker and also returned as the function's result.
                receiver1.nullableAbsent = z
                z
            }
            5 -> {
                val result = p1 as Result<*>
                val continuation = p2 as Continuation<*>
                val receiver1 = this.receiver as DraftPickViewModel
                val errorValue = result.exceptionOrNull()
                if (errorValue == null) {
                    // The success value must be a non-null DraftPick; the failure branch mirrors
                    // the draft case with showEmptyMessage.
                    val buildPickState = receiver1.buildPickState(result.getOrNull() as DraftPick, continuation)
                    if (buildPickState === COROUTINE_SUSPENDED) {
                        return buildPickState
                    }
                } else {
                    logSevere(6, null, errorValue, receiver1.getClassLogger())
                    receiver1.showEmptyMessage()
                    val notified = receiver1.messaging.notifyError(continuation)
                    if (notified === COROUTINE_SUSPENDED) {
                        return notified
                    }
                }
                Unit
            }
            6 -> {
                val bitmap = p1 as Bitmap
                val context = p2 as Context
                val receiver1 = this.receiver as GameViewModel
                // Loading is cleared before the null check, so it ends even when there is no game
                // to share.
                receiver1.mutableLoading.value = false
                val game = receiver1.getGame()
                if (game != null) {
                    // A missing team contributes the text "null", so a missing home team on an
                    // away team named NYG gives "NYG-null".
                    val matchId = (game.awayTeam?.shortName + "-" + game.homeTeam?.shortName)
                    val states = (receiver1.uiState.value as GameState?)
                    val lastPlayInfo = states?.lastPlay
                    try {
                        // The file name is matchId plus the current time formatted by
                        // timeFormatter. Failures in saving, URI building or starting the activity
                        // land in the catch below, and analytics is still sent afterwards.
                        val savedBitmap = bitmap.saveBitmapToTempFile("$matchId-${timeFormatter.value.format(LocalDateTime.now())}", context)
                        if (savedBitmap != null) {
                            // FileProvider throws IllegalArgumentException unless a provider with
                            // this authority is declared for the app.
                            val fileUri = FileProvider.getUriForFile(context, context.packageName + ".file.provider", savedBitmap)
                            val sendIntent = Intent(Intent.ACTION_SEND)

                            sendIntent.type = "image/png"
                            // This assignment replaces any existing flags; a new task is needed
                            // when the context is not an Activity.
                            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)

                            // Caption text is attached only when the last play is non-blank.
                            if (lastPlayInfo != null && !lastPlayInfo.isBlank()) {
                                sendIntent.putExtra(Intent.EXTRA_TEXT, lastPlayInfo)
                            }
                            context.startActivity(sendIntent)
                        }
                    } catch (ex: Exception) {
                        context.getClassLogger().log(Level.WARNING, "share, parsing uri", ex)
                    }
                    val isGameInProgress = game.isLive()
                    // Live games are reported as in_progress, and other games as the lower-cased
                    // status name; Locale.ROOT keeps the lower-casing from depending on the device
                    // locale.
                    val gameStatus = if (isGameInProgress) "in_progress" else game.status.name.lowercase(Locale.ROOT)

                    receiver1.analytics.dispatchEvent(ShareGame.instance, mapOf("game_status" to gameStatus))
                }
                Unit
            }
            7 -> {
                val result = p1 as Result<*>
                val continuation = p2 as Continuation<*>
                val receiver1 = this.receiver as GameAnalysisViewModel
                // On success the analysis is stored before onAnalysisResult2 runs, and a
                // suspension from that call is forwarded.
                if (result.exceptionOrNull() == null) {
                    val analysis = result.getOrNull() as GameAnalysis
                    receiver1.analysis = analysis
                    val onAnalysisResult = receiver1.onAnalysisResult2(analysis, continuation)
                    if (onAnalysisResult === COROUTINE_SUSPENDED) {
                        return onAnalysisResult
                    }
                } else if (receiver1.headline.value is Message) {
                    val values = receiver1.appContext.currentGame.value as Game?
                    val hResId = if (values == null) R.string.game_analysis_unavailable else {
                        // More than an hour before the start; a start in the past counts as zero hours
                        val timeInFuture = (if (values.start.isInPast()) 0L else ChronoUnit.HOURS.between(Instant.now(), values.start)) > 1L

                        // HOURS.between truncates, so a start 90 minutes ahead gives 1, which is
                        // not above 1, and lands here with the preseason or generic text.
                        if (!timeInFuture) {
                            if (values.gameType == GameType.Preseason) {
                                R.string.game_analysis_unavailable_preseason
                            } else R.string.game_analysis_unavailable
                        } else {
                            // Checks run in order, so a preseason football game gets the football
                            // text, not the preseason one.
                            when {
                                values.isFootball() -> R.string.game_analysis_unavailable_football
                                // A baseball game missing either probable pitcher gets the
                                // baseball text; with both known it gets the check-back text.
                                values.isBaseball() -> if (values.probablePitchers?.away == null || values.probablePitchers?.home == null) {
                                    R.string.game_analysis_unavailable_baseball
                                } else {
                                    R.string.game_analysis_unavailable_check_back_day
                                }
                                values.gameType == GameType.Preseason -> R.string.game_analysis_unavailable_preseason
                                else -> R.string.game_analysis_unavailable
                            }
                        }
                    }
                    // The headline carries only the string resource id.
                    receiver1.mutableHeadline.value = Message(hResId)
                }
                Unit
            }
            // Same pass-through of the delegate's result as case 0.
            8 -> LineupViewModel.parseLineup2(this.receiver as LineupViewModel, p1 as Game, p2 as Continuation<*>)
            // Same pass-through of the delegate's result as case 0.
            9 -> BradeVanViewModel.parsePlays2(this.receiver as BradeVanViewModel, p1 as Game, p2 as Continuation<*>)
            10 -> {
                // p1 is the previous focus state and p2 the new one; both must be FocusStatusImpl
                // for the comparison below.
                val previousState = p1 as FocusStatus
                val newState = p2 as FocusStatus
                val receiver1 = this.receiver as FocusNode
                // A detached node ignores focus changes entirely.
                if (receiver1.isAttached) {
                    val focused = (newState as FocusStatusImpl).isFocused()
                    // Work happens only when the focused flag flips, so two focused states in a
                    // row do nothing.
                    if (focused != (previousState as FocusStatusImpl).isFocused()) {
                        receiver1.onFocusChange?.invoke(focused)
                        if (focused) {
                            // Launched in the node's own coroutine scope, without waiting for it.
                            receiver1.coroutineScope().launch(block = SharedSuspendLambda(receiver1, null, 17))
                            val pinRef = Ref.ObjectRef<Any?>()
                            // The block passed to observeReads writes the pin handle into pinRef,
                            // which is read back after the call.
                            observeReads(receiver1, ObserveReadsBlock(1, pinRef, receiver1))
                            val pinHandle = pinRef.element as PinHandle?
                            pinHandle?.acquire()
                            // The handle is stored so that losing focus can release it.
                            receiver1.pinHandle = pinHandle
                            val coordinates = receiver1.coordinates
                            // The bounds observer is told only when coordinates exist and their
                            // tail node is attached.
                            if (coordinates != null && coordinates.tailNode().isAttached) {
                                receiver1.findBoundsObserver()?.onFocusBoundsChanged(receiver1.coordinates)
                            }
                        } else {
                            // The handle is released and then cleared, so a later loss finds null
                            // and does not release twice.
                            receiver1.pinHandle?.release()
                            receiver1.pinHandle = null
                            receiver1.findBoundsObserver()?.onFocusBoundsChanged(null)
                        }
                        // The node is invalidated after both the gain and the loss path.
                        invalidateNode(receiver1)
                        val source = receiver1.interactionSource
                        if (source != null) {
                            if (focused) {
                                // A stale FocusGained is closed with FocusLost before the new one
                                // is emitted, keeping every gain paired with one loss.
                                val previousFocus = receiver1.focusInteraction
                                if (previousFocus != null) {
                                    receiver1.emitInteraction(source, FocusLost(previousFocus))
                                    receiver1.focusInteraction = null
                                }
                                val gained = FocusGained()
                                receiver1.emitInteraction(source, gained)
                                receiver1.focusInteraction = gained
                            } else {
                                // Losing focus closes the stored gain, if there is one, and clears
                                // it.
                                val previousFocus = receiver1.focusInteraction
                                if (previousFocus != null) {
                                    receiver1.emitInteraction(source, FocusLost(previousFocus))
                                    receiver1.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // Same pass-through of the delegate's result as case 0.
            11 -> RecapViewModel.loadRecap2(this.receiver as RecapViewModel, p1 as Game, p2 as Continuation<*>)
            else -> GameScoresViewModel.loadScores2(this.receiver as GameScoresViewModel, p1 as Game, p2 as Continuation<*>)
        }
    }
}
