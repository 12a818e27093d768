/*
 * Runs one of several unrelated suspend tasks behind a single function type, picking the task by
 * the integer kind that each secondary constructor passes to the private one. Each constructor
 * fills only the fields its kind reads and leaves the rest null; the task methods unwrap those
 * fields with !! or casts, so a kind whose fields were not set fails at invoke time. The tasks
 * cover: purchase work on a repository dispatcher, starting or reporting a media download under a
 * per-URL mutex, decoding and executing requests for two image engines with memory-cache writes,
 * turning snapshot-state reads into a flow, emitting the animator duration scale on channel
 * signals, and running a mutation under a priority mutex. Kinds 4 and 7 use the invoke receiver as
 * a FlowCollector, and any kind outside 0 to 7 uses it as a CoroutineScope.
 */
package app.billing

import app.data.AdLoadSuspend
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import com.android.billingclient.api.Purchase
import com.moloco.sdk.internal.Failure
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Success
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamComplete
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamFailure
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamInProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamStatusHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.initialDownloadProgress
import download.MediaDownloadCoroutine
import drawablecache.isWriteEnabled
import drawableengine.DrawableEngineInterceptor
import drawablefetch.DrawableFetchResult
import drawableloader.DrawableComponentRegistry
import drawableloader.DrawableEventListener
import drawableloader.DrawableImageLoader
import drawablememory.DrawableMemoryCacheKey
import drawablerequest.DrawableImageRequest
import drawablerequest.DrawableOptions
import drawablerequest.DrawableSuccessResult
import drawableutil.toImmutableMap
import engine.EngineInterceptor
import engine.RealInterceptorChain
import fetch.FetchResult
import foundation.MutatePriority
import imageloader.ComponentRegistry
import imageloader.EventListener
import imageloader.RealImageLoader
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mediafiles.fileNameForUrl
import memory.MemoryCacheKey
import mutation.Mutator
import mutation.MutatorMutex
import request.ImageRequest
import request.Options
import request.SuccessResult
import session.AppInfoImpl
import app.settings2.LogSession
import ui.AnimationScaleObserver

/**
 * Suspend block whose work is chosen by [kind]; each constructor captures the values one kind needs.
 */
class PurchaseDetailsCoroutine private constructor(
    private val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Read only by kind 0.
     */
    private var manager: BillingManager? = null
    private var purchase: Purchase? = null

    /**
     * Read only by kind 1; the URL is both the mutex key and the source for the cache file name.
     */
    private var url: String? = null
    private var mediaRepository: MediaCacheRepository? = null
    private var mediaTag: String? = null

    /**
     * Shared by kinds 2, 3, 5 and 6. The three fields ending in Ref hold Ref.ObjectRef holders,
     * and their element is read when decode runs, not when this object is built.
     */
    private var interceptor: Any? = null
    private var fetchResultRef: Any? = null
    private var componentsRef: Any? = null
    private var optionsRef: Any? = null
    private var request: Any? = null
    private var mappedData: Any? = null
    private var options: Any? = null
    private var eventListener: Any? = null
    private var cacheKey: Any? = null
    private var chain: Any? = null

    /**
     * Kind 4 re-runs this block inside read-observed snapshots.
     */
    private var block: (() -> Any?)? = null

    /**
     * Read only by kind 7.
     */
    private var contentResolver: ContentResolver? = null
    private var uri: Uri? = null
    private var observer: AnimationScaleObserver? = null
    private var channel: Channel<*>? = null
    private var context: Context? = null

    /**
     * Read only by kind 8 and by any kind that falls to the else branch of invoke.
     */
    private var priority: MutatePriority? = null
    private var mutatorMutex: MutatorMutex? = null
    private var mutation: (suspend () -> Any?)? = null

    /**
     * Builds the kind 7 task, which needs all five values before emitAnimationScale can run.
     */
    constructor(
        contentResolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        channel: Channel<*>,
        context: Context,
    ) : this(7) {
        this.contentResolver = contentResolver
        this.uri = uri
        this.observer = observer
        this.channel = channel
        this.context = context
    }

    /**
     * Builds the kind 4 task.
     */
    constructor(block: () -> Any?) : this(4) {
        this.block = block
    }

    /**
     * Builds the kind 0 task.
     */
    constructor(manager: BillingManager, purchase: Purchase) : this(0) {
        this.manager = manager
        this.purchase = purchase
    }

    /** Image engine blocks: kinds 2 and 5 decode a fetched result, kinds 3 and 6 execute a request. */
    constructor(
        interceptor: Any?,
        resultOrRequest: Any?,
        componentsOrData: Any?,
        requestOrOptions: Any?,
        dataOrListener: Any?,
        optionsOrKey: Any?,
        listenerOrChain: Any?,
        kind: Int,
    ) : this(kind) {
        // The same positional arguments go to different fields depending on kind. Any kind other
        // than 2 or 5 takes the else mapping: for example, kind 3 stores the second argument as
        // the request, while kind 2 stores it as the fetch-result holder.
        this.interceptor = interceptor
        // Kinds 2 and 5 need the holders and the mapped data that decode reads. The other kinds
        // need the options, cache key and chain that execute and the result builder read.
        if (kind == 2 || kind == 5) {
            fetchResultRef = resultOrRequest
            componentsRef = componentsOrData
            request = requestOrOptions
            mappedData = dataOrListener
            optionsRef = optionsOrKey
            eventListener = listenerOrChain
        } else {
            request = resultOrRequest
            mappedData = componentsOrData
            options = requestOrOptions
            eventListener = dataOrListener
            cacheKey = optionsOrKey
            chain = listenerOrChain
        }
    }

    /**
     * Builds the kind 1 task.
     */
    constructor(url: String, repository: MediaCacheRepository, mediaTag: String) : this(1) {
        this.url = url
        this.mediaRepository = repository
        this.mediaTag = mediaTag
    }

    /**
     * Builds the kind 8 task.
     */
    constructor(priority: MutatePriority, mutatorMutex: MutatorMutex, mutation: suspend () -> Any?) : this(8) {
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.mutation = mutation
    }

    /**
     * Kinds 0, 1, 2, 3, 5 and 6 ignore the receiver. The casts for the other kinds throw
     * ClassCastException if the caller passes the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> run()
        1 -> streamMedia()
        2 -> decodeImage()
        3 -> executeImageRequest()
        4 -> collectSnapshotChanges(receiver as FlowCollector<Any?>)
        5 -> decodeDrawable()
        6 -> executeDrawableRequest()
        7 -> emitAnimationScale(receiver as FlowCollector<Float>)
        else -> mutate(receiver as CoroutineScope)
    }

    /**
     * Collects the purchase token, package name, product id, app and session id, then hands them
     * to AdLoadSuspend. The casts to AppInfoImpl and LogSession throw for any other
     * implementation.
     */
    private suspend fun run(): Any? {
        val manager = manager!!
        val purchase = purchase!!
        val repository = manager.purchaseRepository
        val token: String = purchase.purchaseToken
        val packageName = purchase.packageName
        val productId = manager.productId
        val app = (manager.appInfo as AppInfoImpl).app
        val sessionId = (manager.logIdProvider as LogSession).getOrCreateSessionId()
        // Runs the work on the repository's own dispatcher and returns whatever AdLoadSuspend
        // produces.
        return withContext(
            repository.dispatcher,
            AdLoadSuspend(repository, token, packageName, productId, app, sessionId),
        )
    }

    /**
     * Returns a stream status for the URL and starts at most one background download per URL at a
     * time.
     */
    private suspend fun streamMedia(): Any? {
        val repository = mediaRepository!!
        val url = url!!
        MolocoLogger.info("MediaCacheRepository", "Streaming media for: $url")
        // An empty URL fails at once, before any mutex is created or the cache directory is looked
        // up.
        if (url.isEmpty()) {
            return StreamFailure(MediaCacheError.EMPTY_URL)
        }
        // Holding one mutex per URL makes the downloading check and the later add a single step. A
        // second caller for the same URL sees it in downloadingUrls and does not launch another
        // download.
        val mutex = repository.urlMutexes.getOrPut(url) { Mutex() }
        val tag = mediaTag!!
        mutex.withLock {
            // A failed directory lookup returns the failure's value from inside withLock, which
            // releases the mutex on the way out.
            when (val cacheDirectory = repository.cacheDirectory()) {
                is Failure -> return cacheDirectory.value
                is Success -> {
                    // The file name comes from the URL, so repeated calls for one URL resolve to
                    // the same file.
                    val file = File(cacheDirectory.value as File, fileNameForUrl(url))
                    MolocoLogger.info(
                        "MediaCacheRepository",
                        "Going to download the media file to location: " + file.absolutePath,
                    )
                    val statusHolder = repository.downloadStatuses[url]
                    // While a download is running, the caller gets the holder's latest status, or
                    // a fresh in-progress status if no holder exists yet.
                    if (repository.downloadingUrls.contains(url)) {
                        MolocoLogger.info(
                            "MediaCacheRepository",
                            "Media file is already being downloaded, so returning in progress status for url: $url",
                        )
                        if (statusHolder != null) {
                            return statusHolder.status
                        }
                        return StreamInProgress(file, initialDownloadProgress)
                    }
                    // A file that already counts as complete is returned without downloading
                    // again.
                    if (repository.mediaFiles.isComplete(file)) {
                        return StreamComplete(file)
                    }
                    MolocoLogger.info("MediaCacheRepository", "Media file needs to be downloaded: $url")
                    // Marked as downloading before the launch and while still under the mutex, so
                    // no other caller can slip in between.
                    repository.downloadingUrls.add(url)
                    // getOrPut reuses a holder left in the map by an earlier call instead of
                    // replacing it.
                    val holder = repository.downloadStatuses.getOrPut(url) {
                        StreamStatusHolder(StreamInProgress(file, initialDownloadProgress))
                    }
                    // The download runs in the repository's scope, not the caller's, so cancelling
                    // this call does not stop it. The caller gets the holder's current status,
                    // which starts as in progress.
                    repository.scope.launch(block = MediaDownloadCoroutine(repository, url, file, tag, holder, 3))
                    return holder.status
                }
            }
        }
    }

    /**
     * Unwraps the holders captured for kind 2 and delegates the decode to the engine interceptor.
     */
    private suspend fun decodeImage(): Any? =
        (interceptor as EngineInterceptor).decode(
            (fetchResultRef as Ref.ObjectRef<*>).element as FetchResult,
            (componentsRef as Ref.ObjectRef<*>).element as ComponentRegistry,
            request as ImageRequest,
            mappedData,
            (optionsRef as Ref.ObjectRef<*>).element as Options,
            eventListener as EventListener,
        )

    /**
     * Executes the request, then sets up the loader's component callbacks the first time, then
     * tries a memory-cache write, and finally builds the SuccessResult.
     */
    private suspend fun executeImageRequest(): Any? {
        val interceptor = interceptor as EngineInterceptor
        val result = interceptor.execute(
            request as ImageRequest,
            mappedData,
            options as Options,
            eventListener as EventListener,
        )

        val systemCallbacks = interceptor.systemCallbacks
        // Under the callbacks' own lock, the first call that finds the loader reference still set
        // stores the loader's context and registers the callbacks. Because the stored context is
        // then non-null, later calls skip registration. If the reference yields null, the
        // callbacks are shut down.
        synchronized(systemCallbacks) {
            val imageLoader = systemCallbacks.imageLoaderRef.get()
            if (imageLoader != null) {
                if (systemCallbacks.context == null) {
                    val context = imageLoader.options.context
                    systemCallbacks.context = context
                    context.registerComponentCallbacks(systemCallbacks.componentCallbacks)
                }
            } else {
                systemCallbacks.shutdown()
            }
        }

        val memoryCacheService = interceptor.memoryCacheService
        val cacheKey = cacheKey as MemoryCacheKey?
        val request = request as ImageRequest
        var cached = false
        // Writes to the memory cache only when all three hold: a cache key exists, the request's
        // policy allows writes, and the image is shareable.
        if (cacheKey != null && request.memoryCachePolicy.writeEnabled && result.image.shareable) {
            val memoryCache = (memoryCacheService.imageLoader as RealImageLoader).memoryCache
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any>()
                // The extras record the sampling flag and any disk cache key next to the cached
                // image.
                extras["coil#is_sampled"] = result.isSampled
                val diskCacheKey = result.diskCacheKey
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = result.image
                val immutableExtras = extras.toMap()
                // The size check runs under the cache lock. A negative size throws
                // IllegalStateException before anything is stored, so cached stays false and the
                // exception propagates.
                synchronized(memoryCache.lock) {
                    val size = image.size
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    memoryCache.strongMemoryCache.set(cacheKey, image, immutableExtras, size)
                    cached = true
                }
            }
        }

        // The memory cache key is reported only if this call actually stored the image. The
        // placeholder flag is false when no chain was given.
        return SuccessResult(
            result.image,
            request,
            result.dataSource,
            if (cached) cacheKey else null,
            result.diskCacheKey,
            result.isSampled,
            (chain as RealInterceptorChain?)?.isPlaceholderCached == true,
        )
    }

    /**
     * Never returns normally. It loops until the collecting coroutine is cancelled, and the
     * finally block then removes the apply observer.
     */
    private suspend fun collectSnapshotChanges(collector: FlowCollector<Any?>): Nothing {
        val block = block!!
        // Holds every state object the block read during its last run. Only changes to these
        // objects trigger a re-run.
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // The channel is unbounded, so trySend from the apply observer does not fail for lack of
        // capacity.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        // The observer is registered before the first run, so changes applied between that run and
        // the loop are still queued.
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // The read observer adds each object the block reads to readSet. Disposing the
            // snapshot in finally releases it even if the block throws.
            val firstSnapshot = Snapshot.takeSnapshot(readObserver)
            var lastValue = try {
                firstSnapshot.enter(block)
            } finally {
                firstSnapshot.dispose()
            }
            // The first value is emitted unconditionally.
            collector.emit(lastValue)

            while (true) {
                // Drain every pending change set before deciding whether a read object changed.
                var found = false
                // Suspends until at least one change set arrives, then drains the rest without
                // suspending. For example, if three sets are pending and only the second touches a
                // read object, the block still re-runs just once.
                var changedObjects = appliedChanges.receive()
                while (true) {
                    found = found || readSet.any { it in changedObjects }
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }

                if (found) {
                    // Clearing first stops reads that only the previous run made from triggering
                    // later re-runs.
                    readSet.clear()
                    val snapshot = Snapshot.takeSnapshot(readObserver)
                    val newValue = try {
                        snapshot.enter(block)
                    } finally {
                        snapshot.dispose()
                    }
                    // Uses equals, so a recomputed value equal to the last one is not emitted.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            unregisterApplyObserver.dispose()
        }
    }

    /**
     * The drawable-engine version of decodeImage, reading the holders captured for kind 5.
     */
    private suspend fun decodeDrawable(): Any? =
        (interceptor as DrawableEngineInterceptor).decode(
            (fetchResultRef as Ref.ObjectRef<*>).element as DrawableFetchResult,
            (componentsRef as Ref.ObjectRef<*>).element as DrawableComponentRegistry,
            request as DrawableImageRequest,
            mappedData,
            (optionsRef as Ref.ObjectRef<*>).element as DrawableOptions,
            eventListener as DrawableEventListener,
        )

    /**
     * Unlike executeImageRequest, this has no component-callback step, and it caches only
     * bitmap-backed drawables.
     */
    private suspend fun executeDrawableRequest(): Any? {
        val interceptor = interceptor as DrawableEngineInterceptor
        val cacheKey = cacheKey as DrawableMemoryCacheKey?
        val result = interceptor.execute(
            request as DrawableImageRequest,
            mappedData,
            options as DrawableOptions,
            eventListener as DrawableEventListener,
        )

        val memoryCacheService = interceptor.memoryCacheService
        val request = request as DrawableImageRequest
        var cached = false
        // Requires the policy to allow writes, the loader to have a memory cache, a cache key, and
        // a BitmapDrawable. If any is missing, nothing is cached and no key is reported.
        if (isWriteEnabled(request.memoryCachePolicy)) {
            val memoryCache = (memoryCacheService.imageLoader as DrawableImageLoader).memoryCache.value
            if (memoryCache != null && cacheKey != null) {
                val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = result.isSampled
                    val diskCacheKey = result.diskCacheKey
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    // The entry is stored under a new key built from the original key and its
                    // extras passed through toImmutableMap.
                    memoryCache.strongMemoryCache.set(
                        DrawableMemoryCacheKey(cacheKey.key, cacheKey.extras.toImmutableMap()),
                        bitmap,
                        extras.toImmutableMap(),
                    )
                    cached = true
                }
            }
        }

        // As in executeImageRequest, the key is returned only when this call wrote the entry.
        return DrawableSuccessResult(
            result.drawable,
            request,
            result.dataSource,
            if (cached) cacheKey else null,
            result.diskCacheKey,
            result.isSampled,
            (chain as RealInterceptorChain?)?.isPlaceholderCached == true,
        )
    }

    /**
     * Registers the observer on the URI, then reads and emits the global animator duration scale
     * each time the channel yields an element. The element's value is ignored.
     */
    private suspend fun emitAnimationScale(collector: FlowCollector<Float>) {
        val observer = observer!!
        val resolver = contentResolver!!
        // The false argument means only this exact URI is watched, not its descendants.
        resolver.registerContentObserver(uri!!, false, observer)
        try {
            val iterator = channel!!.iterator()
            // The loop ends when the channel closes. Unregistering in finally also runs on
            // cancellation or a failed emit.
            while (iterator.hasNext()) {
                iterator.next()
                // Reads through the context's resolver and falls back to 1.0f when the setting is
                // absent.
                val scale = Settings.Global.getFloat(
                    context!!.contentResolver,
                    "animator_duration_scale",
                    1.0f,
                )
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    /**
     * Needs a Job in the scope's context; without one, the !! throws.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutatorMutex = mutatorMutex!!
        val mutation = mutation!!
        val mutator = Mutator(priority!!, scope.coroutineContext[Job]!!)
        val currentMutator = mutatorMutex.currentMutator
        // Replace the running mutator unless it has a higher priority, cancelling the replaced one.
        while (true) {
            // If the new priority compares lower than the running mutator's, this throws
            // CancellationException and the mutation never runs. An equal or higher priority swaps
            // in the new mutator and cancels the old one's job. If compareAndSet loses a race, the
            // loop re-reads and checks again.
            val oldMutator = currentMutator.get()
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                oldMutator?.job?.cancel(null)
                break
            }
        }
        // Waiting for the mutex means the new mutation starts only after the cancelled one has
        // released the lock.
        return mutatorMutex.mutex.withLock {
            try {
                mutation()
            } finally {
                // Clears the slot only if it still holds this mutator, so a newer mutator that
                // took over is not erased.
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
