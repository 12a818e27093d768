/*
 * Runs one of many unrelated deferred actions as a Runnable: the integer tag given at construction
 * picks a branch in run(), and the untyped payload is cast to whatever that branch expects.
 * Nothing checks that tag and payload match, so a wrong pairing fails with a ClassCastException
 * when the task runs, not when it is built. Branches flush marked preference and config state,
 * deliver player messages, release analytics listeners, apply queued text-input commands, step
 * m0_2 toward pause and stop, and call into ad SDK helpers. Any tag not matched by a branch
 * continues loading a source.
 */
package androidx.lifecycle

import analytics.EventAction
import analytics.EventCollector
import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle.Event
import app.coroutine.ActionContinuation
import app.coroutine.Closeable2
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.renlarix.sdk.AdRendererContainer
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.SdkInitListener
import com.renlarix.sdk.mraid.MraidAdRendererContainer
import config.ConfigManager
import dispatch.DispatchTask
import events.MarkedCache
import events.ValueStore
import exec.TaskExecutor
import insets.SoftKeyboardController
import keyboard.KeyboardHolder
import media.MediaMessage
import mediaanalytics.MediaEventAction
import mediaanalytics.MediaEventCollector
import mediautil.MediaLog
import messaging.IntentRequest
import output.OutputRenderer
import output.OutputWatchdog
import pending.PendingAction
import pending.PendingQueue
import player.PlayerMessage
import player.Resolver
import playerutil.FinishedCallback
import playerutil.ListenerHolder
import playerutil.PlayerLog
import prefs.PreferenceQueue
import render.VastRenderParams
import scheduler.SerialScheduler
import scheduling.ScheduledTask
import source.SourceLoader
import support.PendingCounter
import textinput.TextInputCommand
import textinput.TextInputService
import work.WorkItem
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Payload and tag are fixed at construction, so one instance can be posted repeatedly and removed
 * from a Handler by identity, as m0_2 does with its tag-0 instance.
 */
class j0_2(@JvmField val b: Any?, @JvmField val a_4: Int) : Runnable {
    constructor(callback: Handler.Callback?, b: Any?, a_4: Int) : this(b, a_4)

    /**
     * Clears the reference slot, then, under the payload's lock, copies the entries of a marked
     * cache into an unmodifiable snapshot and clears the mark. The snapshot is written only after
     * both locks are released, so the store call holds neither. An unmarked cache writes nothing.
     */
    private fun a() {
        val b = this.b as Closeable2
        val ref = b.ref as AtomicReference<Any?>
        var map: Map<*, *>? = null
        ref.set(null)
        synchronized(b) {
            val cache = b.cache as AtomicMarkableReference<MarkedCache>
            if (cache.isMarked) {
                val reference = cache.reference
                synchronized(reference) {
                    map = Collections.unmodifiableMap(HashMap(reference.entries))
                }
                // The mark is cleared while the same reference is kept, so a later run writes
                // again only if the cache is re-marked.
                cache.set(cache.reference, false)
            }
        }
        val copy = map
        if (copy != null) {
            val manager = b.config as ConfigManager
            (manager.host as ValueStore).writeMap(manager.key as String, copy, b.sink)
        }
    }

    override fun run() {
        when (a_4) {
            28 -> {
                val b = this.b as OutputWatchdog
                // The renderer is flagged as stalled only once elapsedTime reaches 300000;
                // resetting it to zero means another full span must accumulate before the flag is
                // set again.
                if (b.elapsedTime >= 300000L) {
                    (b.callback.target as OutputRenderer).stalled = true
                    b.elapsedTime = 0L
                }
            }

            27 -> {
                val b = this.b as MediaEventCollector
                // The event is sent before the listeners are released, so it still reaches them.
                b.sendEvent(b.createEventTime(), 1028, MediaEventAction(13))
                b.listeners.release()
            }

            26 -> {
                val b = this.b as MediaMessage
                try {
                    synchronized(b) {}
                    try {
                        // The finally block marks the message processed whether or not the handler
                        // throws. A playback exception is logged and rethrown unchecked because
                        // run() cannot declare it.
                        b.target.handleMessage(b.type, b.payload)
                    } finally {
                        b.markAsProcessed(true)
                    }
                } catch (e: androidx.media3.exoplayer.ExoPlaybackException) {
                    MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            25 -> {
                val b = this.b as View
                (b.context.getSystemService("input_method") as InputMethodManager).showSoftInput(b, 0)
            }

            24 -> {
                val service = this.b as TextInputService
                val controller = service.controller
                var restartInput: Boolean? = null
                // The slot is cleared before any early return, so no path through this run leaves
                // it set.
                service.scheduledRun = null
                val commands = service.commands
                val view = service.view
                // If another text editor holds focus, the queued commands are discarded without
                // restarting input or touching the keyboard.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                val content = commands.content
                val size = commands.size
                var showKeyboard: Boolean? = null
                // Keyboard show/hide requests are ignored once input has been stopped.
                for (i in 0 until size) {
                    val command = content[i] as TextInputCommand
                    // Commands fold in order, so only the net result counts: ordinal 0 sets
                    // restart and show to true, ordinal 1 sets both to false, and ordinals 2 and 3
                    // change show only while restart is not false. For example, ordinal 1 followed
                    // by ordinal 2 leaves both false, so the keyboard is hidden and then input is
                    // restarted.
                    when (command.ordinal) {
                        0 -> {
                            restartInput = true
                            showKeyboard = restartInput
                        }
                        1 -> {
                            restartInput = false
                            showKeyboard = restartInput
                        }
                        2, 3 -> if (restartInput != false) {
                            showKeyboard = command == TextInputCommand.ShowKeyboard
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                commands.clear()
                // A true restart runs before the keyboard change and a false one runs after it, so
                // whichever of ordinals 0 and 1 came last decides the order.
                if (restartInput == true) {
                    ((controller.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(controller.view as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((controller.keyboard as KeyboardHolder).controller as SoftKeyboardController).show()
                    } else {
                        ((controller.keyboard as KeyboardHolder).controller as SoftKeyboardController).hide()
                    }
                }
                if (restartInput == false) {
                    ((controller.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(controller.view as View)
                }
            }

            23 -> a()
            22 -> {
                val b = this.b as ConfigManager
                val markedValue = b.markedValue as AtomicMarkableReference<String?>
                var changed: Boolean
                var reference: String?
                synchronized(markedValue) {
                    val marked = markedValue.isMarked
                    changed = false
                    if (marked) {
                        reference = markedValue.reference
                        markedValue.set(reference, false)
                        changed = true
                    } else {
                        reference = null
                    }
                }
                if (changed) {
                    (b.host as ValueStore).writeValue(b.key as String, reference)
                }
            }

            21 -> {
                val b = this.b as IntentRequest
                // trySetResult does nothing if the result is already set, so this timeout path has
                // no effect when processing finished first.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + b.intent.action + " finishing.")
                b.completion.trySetResult(null)
            }

            20 -> {
                val b = this.b as PreferenceQueue
                // Iteration runs under the queue's lock, and each entry is followed by the
                // separator: queue [x, y] with separator "," is stored as "x,y,". commit() writes
                // synchronously on this thread.
                synchronized(b.queue as ArrayDeque<*>) {
                    val editor = (b.preferences as SharedPreferences).edit()
                    val key = b.key as String
                    val builder = StringBuilder()
                    for (s in b.queue as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(b.separator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }

            19 -> {
                val b = this.b as EventCollector
                b.sendEvent(b.createEventTime(), 1028, EventAction(29))
                val registry = b.listeners
                val holders = registry.listeners as CopyOnWriteArraySet<ListenerHolder>
                // Each holder is marked released, and a holder with a pending event has it flushed
                // once through the finished callback before the set is cleared and the registry is
                // marked released.
                for (holder in holders) {
                    val callback = registry.finishedEvent as FinishedCallback
                    holder.released = true
                    if (holder.pendingEvent) {
                        holder.pendingEvent = false
                        callback.onFinished(holder.listener, holder.flagsBuilder.build())
                    }
                }
                holders.clear()
                registry.released = true
            }

            18 -> (this.b as Resolver).resolve()
            17 -> {
                val b = this.b as PlayerMessage
                try {
                    synchronized(b) {}
                    try {
                        b.target.handleMessage(b.type, b.payload)
                    } finally {
                        b.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            16 -> ScheduledTask.dispatch(this.b as ScheduledTask)
            15 -> PendingQueue.dispatch(this.b as PendingQueue)
            14 -> {
                val b = this.b as PendingAction
                val action = b.action
                // If run() throws, the action is not cleared; a null action makes this branch a
                // no-op.
                if (action != null) {
                    action.run()
                    b.action = null
                }
            }

            // Tags 3 to 13 hand the payload to helpers of ad SDK classes, whose behavior lives in
            // those classes.
            13 -> com.vungle.ads.internal.load.c_2.a(this.b as com.vungle.ads.internal.load.c_2)
            12 -> com.vungle.ads.internal.o_2.b(this.b as com.vungle.ads.internal.o_2)
            11 -> (this.b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g_2).destroy()
            10 -> {
                val b = this.b as VastRenderParams
                (b.scope as CoroutineScope).launch(block = ActionContinuation(b, null, 4))
            }

            9 -> MraidAdRendererContainer.c(this.b as MraidAdRendererContainer)
            8 -> RenlaRixRewardedAd.g(this.b as RenlaRixRewardedAd)
            7 -> RenlaRixInterstitialAd.c(this.b as RenlaRixInterstitialAd)
            6 -> RenlaRixBannerAd.e(this.b as RenlaRixBannerAd)
            5 -> RenlaRix.a(this.b as SdkInitListener)
            4 -> AdRendererContainer.a(this.b as AdRendererContainer)
            3 -> ApsInterstitialActivity.b(this.b as ApsInterstitialActivity)
            2 -> (this.b as PendingCounter).pendingCount--
            1 -> {
                val b = this.b as WorkItem
                val executor = b.executor as TaskExecutor
                // The work item is wrapped with tag 4 and submitted to its own executor, which
                // must be a SerialScheduler or the cast fails.
                val task = DispatchTask(b, 4)
                (executor as SerialScheduler).submit(task)
            }

            0 -> {
                val provider = this.b as m0_2
                val registry = provider.x
                // ON_PAUSE is dispatched only if counter b is still zero when this delayed run
                // fires, and flag c records it. ON_STOP follows only when counter a is also zero
                // and c is set, and flag d records it. m0_2.a() removes this task when b rises
                // from zero before pause went out.
                if (provider.b == 0) {
                    provider.c = true
                    registry.handleLifecycleEvent(Event.ON_PAUSE)
                }
                if (provider.a == 0 && provider.c) {
                    registry.handleLifecycleEvent(Event.ON_STOP)
                    provider.d = true
                }
            }

            else -> (this.b as SourceLoader).continueLoading()
        }
    }
}
