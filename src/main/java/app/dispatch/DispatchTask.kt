/*
 * Packs many unrelated small jobs into one Runnable. The constructor stores an integer selector
 * and two untyped slots, and run switches on the selector, casts the slots to the types that
 * branch expects, and does the work. No state is kept between runs; each branch reads or changes
 * only the objects passed in. If the selector and slot types don't match, the task fails with
 * ClassCastException when run, not when built. Branches 26 and 27 update user metadata under a
 * lock and then pass the follow-up work to another step.
 */
package app.dispatch

import activity.ActivityHost
import activity.BackDispatcher
import adcallback.AdCallback
import android.app.job.JobParameters
import android.database.Cursor
import android.graphics.Typeface
import android.os.StrictMode
import android.webkit.WebView
import androidx.lifecycle.j0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import batching.EventBatch
import callbacks.ResultListener
import checks.Assertions
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.vungle.ads.internal.load.d_2
import com.vungle.ads.internal.p_2
import common.VideoEventDispatcher
import common.WorkSpecDao
import app.inject.DeferredProvider
import app.inject.LazySetProvider
import concurrency.PendingResult
import concurrency.ThreadConfig
import database.QueryUtil
import decoder.DecoderCounters
import deviceinfo.PlatformInfo
import extractor.MediaTiming
import extractor.UnsetTiming
import functions.Callback
import inject.Provider
import jobs.BackgroundWorker
import jobs.EventAction
import keys.KeysMap
import listeners.EventListener
import media.VideoSize
import mediasource.StreamPlayer
import playback.MediaPlayer
import playback.PlaybackInfoUpdate
import playback.SourceSnapshot
import playback.Timeline
import playback.TimelineArray
import player.PlayerComponentListener
import player.VideoSizeEvent
import reporting.ReportController
import reporting.SettingWriter
import results.ResultSource
import room.RoomStatement
import room.SerialExecutor
import source.PeriodId
import store.SerializableKeys
import tasks.TaskCompletion
import work.WorkManagerHolder
import workutils.WorkCanceller
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * A work unit described by a [taskType] discriminator over two untyped slots.
 * [run] re-types the slots and performs the selected work.
 */
class DispatchTask(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /** Merges the given custom keys into the stored keys and schedules their serialization. */
    @Suppress("UNCHECKED_CAST")
    private fun mergeCustomKeys() {
        // Only run calls this, for selector 27. The target must be a ReportController and the
        // argument a string map, or the casts throw.
        val controller = target as ReportController
        val customKeys = argument as Map<String, String>
        val store = controller.metadataHolder.userMetadata.customKeys as SerializableKeys
        // The merge and the mark both happen while holding the store's monitor, so any other code
        // that locks the same store sees them as one step.
        synchronized(store) {
            ((store.keys as AtomicMarkableReference<*>).reference as KeysMap).putAll(customKeys)
            val reference = store.keys as AtomicMarkableReference<KeysMap>
            // Sets the same map reference again with the mark set to true. This flags the keys as
            // changed without replacing the map.
            reference.set(reference.reference, true)
        }
        // Called outside the lock, after the mark is set.
        store.scheduleSerialization()
    }

    /** Runs the described work. */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Values 0 through 28 have their own branches. Any other value, including a negative one,
        // falls to the else branch.
        when (taskType) {
            0 ->
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2).J(argument as Typeface)
            1 -> {
                val provider = target as DeferredProvider<Any?>
                val newProvider = argument as Provider<Any?>
                // One-shot install. The delegate must still be the EMPTY_PROVIDER sentinel,
                // compared by identity, so a second call throws before any state changes.
                if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared, and the new delegate installed, under
                // one lock. The handler is then called outside the lock with the new provider.
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = newProvider
                    current
                }
                handler.handle(newProvider)
            }
            2 -> {
                val set = target as LazySetProvider<Any?>
                val provider = argument as Provider<Any?>
                synchronized(set) {
                    // Until the values are resolved, providers are queued instead of read.
                    if (set.values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        // Once values exist, the provider is read at once, inside the lock, and
                        // its value is appended.
                        set.values.add(provider.get())
                    }
                }
            }
            3 ->
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            4 -> {
                val config = target as ThreadConfig
                val task = argument as Runnable
                // Priority and StrictMode policy apply to the current thread before the task runs.
                // A null policy leaves the thread's current StrictMode policy as it is.
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            5 -> {
                // Runs the callable and publishes its outcome onto the pending result.
                val callable = target as Callable<*>
                val pending = (argument as TaskCompletion).task as PendingResult
                try {
                    pending.setResult(callable.call())
                } catch (e: Exception) {
                    pending.setException(e)
                }
            }
            6 -> {
                val dispatcher = target as VideoEventDispatcher
                val videoSize = argument as VideoSize
                val listener = dispatcher.listener as PlayerComponentListener
                listener.player.listeners.sendEvent(25, VideoSizeEvent(videoSize))
            }
            7 -> {
                val dispatcher = target as VideoEventDispatcher
                val counters = argument as DecoderCounters
                // Synchronizes on the counters so their latest values are visible here.
                synchronized(counters) {}
                val listener = dispatcher.listener as PlayerComponentListener
                val analytics = listener.player.analytics
                // The event time is built for the period that the analytics period tracker reports
                // as its reading period.
                val eventTime = analytics.createEventTime(analytics.periodTracker.readingPeriod as PeriodId)
                analytics.sendEvent(eventTime, 1020, EventAction(eventTime, counters, 18))
            }
            8 -> {
                val command = target as Runnable
                val executor = argument as SerialExecutor
                // The finally block calls scheduleNext even when the command throws, so the serial
                // executor moves on to its next item. The exception still propagates.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            9 -> {
                val listeners = target as List<EventListener>
                val batch = argument as EventBatch
                // Every listener gets the same payload, in list order. A listener that throws
                // stops delivery to the listeners after it.
                for (listener in listeners) {
                    listener.onEvent(batch.payload)
                }
            }
            10 ->
                ApsAdViewImpl.e(target as ApsAdViewImpl, argument as String)
            11 ->
                ApsAdViewWebBridge.a(target as ApsAdViewWebBridge, argument as String)
            // The first argument of onAdShowFailed is the ad unit id, as branch 13 shows by
            // passing error.adUnitId. Here the argument string fills that slot, and a fixed
            // message explains the failure.
            12 ->
                (target as MolocoUnityShowCallback).onAdShowFailed(
                    argument as String,
                    "Ad cannot be shown as it was not loaded",
                )
            13 -> {
                val callback = target as MolocoUnityShowCallback
                val error = argument as MolocoAdError
                callback.onAdShowFailed(error.adUnitId, error.toString())
            }
            14 ->
                p_2.a(target as com.vungle.ads.k, argument as AdCallback)
            15 ->
                d_2.a.a(target as d_2, argument as Throwable)
            16 ->
                com.vungle.ads.internal.platform.a.b(
                    target as com.vungle.ads.internal.platform.a,
                    argument as PlatformInfo,
                )
            17 ->
                com.vungle.ads.internal.ui.d_2.a(target as com.vungle.ads.internal.ui.d_2, argument as WebView)
            18 ->
                com.vungle.ads.internal.util.h_2.b(target as String, argument as Function2<Any?, Any?, Any?>)
            19 ->
                com.vungle.ads.internal.util.h_2.a(target as String, argument as Callback)
            20 -> {
                val host = target as ActivityHost
                val dispatcher = argument as BackDispatcher
                // Registers, in the host's registry, an object built from the dispatcher and the
                // host.
                host.registry.register(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.g_2(1, dispatcher, host),
                )
            }
            21 -> {
                val manager = target as WorkManagerHolder
                // The UUID is turned into its string form because the canceller takes a string id.
                val id = (argument as UUID).toString()
                WorkCanceller.cancel(manager, id)
            }
            22 -> {
                val workDatabase = target as WorkDatabase
                val manager = argument as WorkManagerHolder
                // Finds the work specs tagged with a fixed tag whose state is not in the excluded
                // set, then cancels each one.
                val dao: WorkSpecDao = workDatabase.v()
                // One bind slot is acquired, matching the single question-mark placeholder bound
                // on the next line.
                val statement = RoomStatement.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)",
                )
                statement.bindString(1, "offline_ping_sender_work")
                val roomDatabase = dao.database as WorkDatabase_Impl
                roomDatabase.assertNotSuspendingTransaction()
                val cursor: Cursor = QueryUtil.query(roomDatabase, statement, false)
                // The ids are copied into a list, and the cursor and statement are released in
                // finally, before any cancellation. This way no cancel runs while a cursor is
                // open. An empty result cancels nothing.
                val ids = try {
                    val list = ArrayList<String?>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
                for (id in ids) {
                    WorkCanceller.cancel(manager, id)
                }
            }
            23 -> {
                val source = target as ResultSource
                (argument as ResultListener).onResult(source.currentResult())
            }
            24 -> {
                val player = target as MediaPlayer
                val update = argument as PlaybackInfoUpdate
                // Acks are subtracted first. For example, with 3 pending and an update carrying 2,
                // the count becomes 1 and nothing is applied yet. The discontinuity and reason
                // below are still recorded, so a later update reaching 0 carries them.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // The discontinuity reason stays latched in the player until an applied update
                // clears the flag.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                // The update is applied only once every pending operation has been acknowledged.
                if (pendingAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // The masked position is reset only on a change from a non-empty timeline to
                    // an empty one.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        // The new timeline is empty, so the masked position is reset.
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline must be a TimelineArray with one child per source
                        // holder. checkState enforces equal counts, and each holder gets the child
                        // at its own index.
                        val timelines = Arrays.asList(*(newTimeline as TimelineArray).timelines)
                        Assertions.checkState(timelines.size == player.sourceHolders.size)
                        for (index in timelines.indices) {
                            (player.sourceHolders[index] as SourceSnapshot).timeline = timelines[index]
                        }
                    }
                    // These defaults are used when a discontinuity was pending but no case below
                    // changes them.
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // The same period with a requested content position equal to the current
                        // position is not treated as a jump. For example, if both refer to the
                        // same period and both are 5000000, the flag becomes false and the
                        // position keeps its initial value.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) &&
                            update.playbackInfo.requestedContentPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the position is moved
                            // from period time to window time. For example, requested 2000000 plus
                            // a period offset of 1000000 gives 3000000. Otherwise the requested
                            // content position is used as it is.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val info = update.playbackInfo
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedContentPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                // Fills the player's shared period object in place; its offset is
                                // read on the next line.
                                newTimeline.getPeriodByUid(periodUid, period)
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = update.playbackInfo.requestedContentPositionUs
                            }
                        }
                    } else {
                        // No discontinuity was pending, so none is reported.
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before the update is handed on, so the next applied update starts
                    // without a pending discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        false,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false,
                    )
                }
            }
            25 ->
                (target as SettingWriter).write(argument as String, false)
            26 -> {
                val controller = target as ReportController
                val userId = argument as String
                val metadata = controller.metadataHolder.userMetadata
                // The user id is sanitized with a limit of 1024 before it is compared or stored.
                val sanitized = KeysMap.sanitize(1024, userId)
                val lock = metadata.userId as AtomicMarkableReference<*>
                synchronized(lock) {
                    val current = (metadata.userId as AtomicMarkableReference<*>).reference as String?
                    val unchanged = if (sanitized == null) current == null else sanitized == current
                    if (unchanged) {
                        return
                    }
                    (metadata.userId as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                (metadata.backgroundWorker as BackgroundWorker).executor.submit(j0_2(metadata, 22))
            }
            27 ->
                mergeCustomKeys()
            28 -> {
                val period = target as StreamPlayer
                val seekMap = argument as MediaTiming
                // The given seek map is kept only when metadataHeaders is null; otherwise an
                // UnsetTiming replaces it. Duration and seekability below are still read from the
                // given seek map.
                period.seekMap = if (period.metadataHeaders == null) seekMap else UnsetTiming(-9223372036854775807L)
                period.durationUs = seekMap.durationUs()
                // The source counts as live only when its length is unknown and the seek map's
                // duration equals the same sentinel value used above. The data type follows from
                // that flag.
                val live = !period.lengthKnown && seekMap.durationUs() == -9223372036854775807L
                period.isLive = live
                period.dataType = if (live) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive)
                // Preparation is finished only on the first call. Later refreshes just report the
                // new source info to the listener.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                val completion = argument as TaskCompletionSource<Any?>
                try {
                    // The result of the messaging call completes the task source. Any Exception it
                    // throws completes the source with that exception instead.
                    completion.setResult(messaging.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
        }
    }
}
