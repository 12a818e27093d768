/*
 * One callback class implementing many listener and adapter interfaces. target holds the captured
 * object, and kind chooses the behaviour in the methods that branch on it; the other methods
 * assume a single target type. Each override casts target to the type its interface needs. The
 * interfaces cover codec matching, sample-time conversion, snapshot observer removal, splash and
 * player listener dispatch, a bid-token callback, Tasks continuations and listeners, and a
 * Deferred-to-future bridge. post2 sends a gzip-compressed JSON POST for a transport backend and
 * turns every outcome into a d_2 status value instead of an exception where it can.
 */
package app.bridge2

import analytics.EventStamp
import analytics.MetricsListener
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.PlaybackException
import app.settings2.ResultCallback
import callbacks.ActionEntry
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.d_2
import com.google.firebase.encoders.EncodingException
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.selterex.app.ui.activities.MainActivity
import decoder.FrameCounters
import encoding.json.EncoderConfig
import encoding.json.JsonEncoderContext
import extractor.CaptionUtil
import extractor.SampleOutput
import extractor.StreamMetadata
import extractor.TimeConverter
import holder.ObjectHolder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Deferred
import listeners.ListenerEvent
import app.util.ErrorLogger
import mapping.Mapper
import media.PlayerCommands
import media.PlayerListener
import media.SpeedParameters
import media.TrackFormat
import mediautil.MediaMath
import mediautil.ParsableBytes
import mediautil.SeiConsumer
import messaging.PostedAction
import messaging.ServiceBindRequest
import messaging.WakeLockHelper
import numbers.NumberUtil
import observers.ObserverRegistration
import playback.PlayerUpdate
import records.Record
import results.ResultData
import results.ResultListener
import snapshots.SnapshotState
import source.LoadData
import source.LoadInfo
import splash.SplashCondition
import text.CueGroupData
import transport.TransportBackend
import transport.model.LogRequest
import transport.model.LogResponse

/**
 * Shared callback object: [kind] selects which action runs against the captured [target].
 */
class TaskAction(@JvmField val target: Any?, @JvmField val kind: Int) :
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    TimeConverter,
    SplashCondition,
    ListenerEvent,
    SeiConsumer,
    MolocoBidTokenListener,
    Mapper,
    ResultListener,
    CodecScorer,
    ObserverRegistration,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * The event time is dropped; only target and kind are kept.
     */
    constructor(eventTime: EventStamp, target: Any?, kind: Int) : this(target, kind)

    /**
     * Keeps only loadData, with kind 19, so invoke takes its else branch and copies
     * loadData.dataType into the listener's ioErrorType.
     */
    constructor(
        eventTime: EventStamp,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(loadData, 19)

    /**
     * Returns 1 only when the codec's mime type equals the format's sample type, or its
     * alternative type, and the codec reports support for the format with false as the second
     * argument. Otherwise it returns 0.
     */
    override fun matchesEntry(entry: Any?): Int {
        val format = target as TrackFormat
        val codecInfo = entry as CodecInfo
        val mimeType = codecInfo.mimeType
        if (mimeType != format.sampleMimeType && mimeType != CodecUtil.alternativeMimeType(format)) {
            return 0
        }
        if (codecInfo.isFormatSupported(format, false)) return 1
        return 0
    }

    override fun apply(input: Any?): Any? {
        // Identity mapping that only enforces the type: a non-Record input, or null, throws.
        return input as Record
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = target as Deferred<*>
        // Completion of the Deferred is forwarded to the completer through ActionEntry kind 19.
        // The returned string is the label the adapter shows in the future's toString.
        deferred.invokeOnCompletion(ActionEntry(19, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    /**
     * Converts microseconds to a sample index clamped to 0 through totalSamples - 1. For example,
     * 500000 µs at 44100 Hz gives 22050. The product is taken before dividing, so timeUs *
     * sampleRate must fit in a Long. Kind 7 clamps with MediaMath and other kinds with NumberUtil.
     */
    override fun toSampleIndex(timeUs: Long): Long {
        when (kind) {
            7 -> {
                val metadata = target as StreamMetadata
                return MediaMath.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
            }
            else -> {
                val metadata = target as StreamMetadata
                return NumberUtil.constrainToRange(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun consume(presentationTimeUs: Long, buffer: ParsableBytes) {
        // Hands the caption data at this time to CaptionUtil together with the output array stored
        // in the holder's second slot.
        CaptionUtil.consume(presentationTimeUs, buffer, (target as ObjectHolder).second as Array<SampleOutput>)
    }

    @Throws(IOException::class)
    fun post2(request: ObjectHolder): d_2 {
        val backend = target as TransportBackend
        val url = request.first as URL
        val tag = "TRuntime.".plus("CctTransportBackend")
        // The info line is written only when the tag is loggable at level 4 (INFO).
        if (Log.isLoggable(tag, 4)) Log.i(tag, String.format("Making request to: %s", url))
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds and the read timeout comes from the backend.
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the code below.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.third as String?
        if (apiKey != null) connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        // The request body is written gzip-compressed; both streams are closed before the response is read.
        try {
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.dataEncoder
                    val body = request.second as LogRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = dataEncoder.config as EncoderConfig
                    val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
                    context.encodeObject(body)
                    context.finishNesting()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            ErrorLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            ErrorLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: EncodingException) {
            ErrorLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        } catch (e: IOException) {
            ErrorLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        }
        // The response is read outside the try, so an IOException from here on propagates to the
        // caller, as declared by @Throws.
        val responseCode = connection.getResponseCode()
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) Log.i(statusTag, String.format("Status Code: %d", responseCode))
        ErrorLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        ErrorLogger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // A status that is neither a redirect nor 200 returns at once without reading a body; for
        // example, 503 yields d_2(503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) return d_2(responseCode, null, 0L)
            connection.getInputStream().use { inputStream ->
                val stream: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                stream.use {
                    val nextRequestMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    return d_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Redirect: report the target location to the caller.
        val location = connection.getHeaderField("Location")
        return d_2(responseCode, URL(location), 0L)
    }

    /**
     * Kind 24 removes an ActionEntry from the write observers and then advances the global
     * snapshot. Any other kind removes a Function2 from the apply observers. Each list is replaced
     * by a new one while SnapshotState.lock is held.
     */
    override fun dispose() {
        when (kind) {
            24 -> {
                val observer = target as ActionEntry
                synchronized(SnapshotState.lock) {
                    SnapshotState.writeObservers = SnapshotState.writeObservers - observer
                }
                // advanceGlobal runs after the lock has been released.
                SnapshotState.advanceGlobal()
            }
            else -> {
                val observer = target as Function2<*, *, *>
                synchronized(SnapshotState.lock) {
                    SnapshotState.applyObservers = SnapshotState.applyObservers - observer
                }
            }
        }
    }

    override fun isNotLoaded(): Boolean {
        val activity = target as MainActivity
        // Returns true while the main view model's splashState holds false. A non-Boolean value in
        // the flow makes the cast throw.
        return !(activity.getMainViewModel().splashState.stateFlow.value as Boolean)
    }

    /**
     * Kinds 11 to 14 forward player data to a PlayerListener. Kinds 17 and 18, and every kind
     * without its own branch (including 19 from the load-error constructor), update a
     * MetricsListener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            11 -> {
                val parameters = target as SpeedParameters
                (listener as PlayerListener).onSpeedChanged(parameters)
            }
            12 -> {
                val cues = target as CueGroupData
                (listener as PlayerListener).onCueGroup(cues)
            }
            13 -> {
                val update = target as PlayerUpdate
                (listener as PlayerListener).onSpeedChanged(update.playbackInfo.speedParameters)
            }
            14 -> {
                val commands = target as PlayerCommands
                (listener as PlayerListener).onCommandsChanged(commands)
            }
            17 -> {
                val error = target as PlaybackException
                (listener as MetricsListener).pendingError = error
            }
            18 -> {
                val counters = target as FrameCounters
                val metrics = listener as MetricsListener
                // The counts add up across calls: two reports of 3 and 2 dropped buffers raise
                // droppedFrames by 5.
                metrics.droppedFrames += counters.droppedBuffers
                metrics.playedFrames += counters.renderedBuffers
            }
            else -> {
                val loadData = target as LoadData
                val metrics = listener as MetricsListener
                metrics.ioErrorType = loadData.dataType
            }
        }
    }

    /**
     * A non-null errorType means failure, reported with the SDK package as the error domain. The
     * token is delivered only when errorType is null.
     */
    override fun onBidTokenResult(bidToken: String, errorType: MolocoAdError.ErrorType?) {
        val callbacks = target as SignalCallbacks
        if (errorType != null) {
            callbacks.onFailure(AdError(errorType.errorCode, errorType.description, "com.moloco.sdk"))
            return
        }
        callbacks.onSuccess(bidToken)
    }

    /**
     * The task's outcome is not inspected; completion alone triggers the action. Kind 2 completes
     * the wakeful intent, 3 resolves the bind request's task with null, and other kinds cancel the
     * scheduled future without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            2 -> WakeLockHelper.completeWakefulIntent(target as Intent)
            3 -> (target as ServiceBindRequest).taskSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> (target as ResultCallback).invoke(result)
            else -> (target as ResultCallback).invoke(result)
        }
    }

    /**
     * Kind 0 runs the Runnable and returns an already completed Task of null. Other kinds turn the
     * Bundle result into a registration string, and getResult rethrows a task failure that is an
     * IOException.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                (target as Runnable).run()
                return Tasks.forResult<Void?>(null)
            }
            else -> {
                // A null Bundle is treated as SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // registration_id is tried first, then unregistered. If both are missing, an error
                // of RST becomes INSTANCE_ID_RESET, any other error text is thrown as is, and no
                // error at all logs the bundle and throws SERVICE_NOT_AVAILABLE.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                        if (error != null) throw IOException(error)
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    override fun onSuccess(result: ResultData) {
        val listener = target as ResultListener
        // A PostedAction carrying the listener and result is posted to the main looper through a
        // new Handler, so this returns before that action runs.
        Handler(Looper.getMainLooper()).post(PostedAction(10, listener, result))
    }
}
