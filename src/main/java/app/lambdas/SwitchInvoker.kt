/*
 * Dispatches on kind to one of many small deferred actions. Each branch casts payload to the type
 * it expects and returns its result, or Unit when it only has side effects. Because the cast
 * happens inside the chosen branch, a payload of the wrong type fails only when invoke runs.
 * Branches cover scroll and selection values, saved-state access, SVG decoding, snapshot change
 * notification, HTTP/2 pings, work enqueueing and rescheduling, and image memory cache setup. Any
 * kind not listed runs the click branch.
 */
package app.lambdas

import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e1_2
import androidx.work.impl.WorkDatabase_Impl
import app.cache.SizedCache
import app.cache.TwoLevelCache
import app.cache.WeakRefCache
import app.compose.FallbackValues
import app.compose.ResourceHandle
import androidx.compose.foundation.gestures.Orientation
import app.coroutines.ScopeOwner
import app.foundation.AnimationTracker
import app.foundation.ClickableNode
import app.foundation.ContextWrappers
import app.gamedetail2.GameDetailViewModel
import app.gamedetail2.LineKind
import app.geometry.Box
import app.geometry.PackedOffset
import app.gesture.PositionHolder
import app.http2.Http2ErrorCode
import app.http2.Http2Link
import app.image.BitmapImage
import app.image.DecodedImage
import app.image.ImageExtras
import app.image.decode.DecodeResult
import app.image.decode.DecodeSizing
import app.image.loader.ImageLoaderSetup
import app.image.request.RequestKeys
import app.image.size.ImageSize
import app.input.view.InputConnectionHost
import app.input.view.InputMethodHelper
import app.navigation.NavEntry
import app.navigation.NavRoute
import app.navigation.internal.SavedStateViewModel
import app.node.ModifierNode
import app.node.NodeInvalidation
import app.node.NodeLookup
import app.platform.BackgroundStartOptions
import app.platform.Bundles
import app.platform.ContextServices
import app.providers.ProviderFactory
import app.room.SharedStatement
import app.saveable.SaveableEntry
import app.saveable.SaveableHolder
import app.selection.SelectionNode
import app.snapshot.ScopeMap
import app.snapshot.StateObserver
import app.state.PairStates
import app.svg.SvgDecoder
import app.svg.SvgImage
import app.svg.SvgKeys
import app.svg.ViewBounds
import app.svg.model.SvgDocument
import app.svg.parser.CssParser
import app.svg.parser.CssScanner
import app.svg.parser.SvgParsing
import app.svg.parser.SvgRoot
import app.text.node.AnnotatedTextNode
import app.text.node.TextNode
import app.textinput.SelectionState
import app.unit.PackedSize
import app.unit.PackedSizeProvider
import app.work.SchedulerRunner
import app.work.ThrowableUtils
import app.work.WorkChain
import app.work.WorkManagerCore
import app.work.WorkerCreator
import app.work.jobs.JobSchedulers
import app.work.jobs.SystemJobs
import app.work.utils.ContinuationProcessor
import app.work.utils.EnqueueHelper
import com.selterex.app.SelteRex
import com.selterex.domain.model.game.spreadIsPrimary
import java.io.IOException
import kotlin.math.roundToInt

class SwitchInvoker(val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * Nothing is kept between calls, so each invoke repeats its branch's work and side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ScrollerPosition(payload as Orientation, 0.0F)
            1 -> (payload as SelectionController).compute()
            2 -> PackedSize((payload as PackedSizeProvider).packedSize())
            // Kinds 3 and 4 return a fresh iterator over an array or over any Iterable.
            3 -> (payload as Array<Any?>).iterator()
            4 -> (payload as Iterable<*>).iterator()
            5 -> {
                // Kind 5 throws IllegalStateException unless the entry is attached and its
                // lifecycle has not reached DESTROYED. Only then is the SavedStateViewModel
                // fetched through a provider built from the entry and its store owner, and its
                // handle returned.
                val state = (payload as NavEntry).state
                if (!state.attached) throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                if (state.lifecycle.currentState == Lifecycle.State.DESTROYED) throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                (ProviderFactory.create(state.entry, state.storeOwner.value as e1_2, 4)
                    .get(SavedStateViewModel::class) as SavedStateViewModel).handle
            }

            6 -> {
                // Kind 6 decodes an SVG in steps. It parses the stream, picks an intrinsic size
                // and scales it to the requested size. It then makes the root fill that size and
                // applies any CSS. Finally it wraps an SvgImage, or a bitmap drawn from it, in a
                // DecodeResult.
                val decoder = payload as SvgDecoder
                val source = decoder.source
                val renderToBitmap = decoder.renderToBitmap
                val options = decoder.options
                val stream = source.source()
                val loader = decoder.loader
                // The stream is closed in both cases; a close failure after a failed load is suppressed.
                val parsed = try {
                    loader.load(stream)
                } catch (e: Throwable) {
                    try {
                        stream.close()
                    } catch (closeError: Throwable) {
                        ThrowableUtils.addSuppressed(e, closeError)
                    }
                    throw e
                }
                // On success the stream is closed here, and a failure while closing propagates.
                stream.close()
                val svg = parsed.document as SvgDocument
                // A document without a root is rejected with IllegalArgumentException before any
                // size is computed.
                val root = svg.root as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.viewBox
                val rect = if (viewBox == null) null else RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
                var bounds: ViewBounds? = null
                if (rect != null) {
                    bounds = ViewBounds(rect.left, rect.top, rect.right, rect.bottom)
                }
                var width: Float
                var height: Float
                // The intrinsic size comes from the viewBox when that is requested and a viewBox
                // exists. Otherwise it comes from the document's own dimensions.
                if (decoder.useViewBoundsAsIntrinsicSize && bounds != null) {
                    width = bounds.right - bounds.left
                    height = bounds.bottom - bounds.top
                } else {
                    if ((svg.root as SvgRoot?) == null) throw IllegalArgumentException("SVG document is empty")
                    width = svg.documentDimensions().width
                    if ((svg.root as SvgRoot?) == null) throw IllegalArgumentException("SVG document is empty")
                    height = svg.documentDimensions().height
                }
                val scaleMode = options.scale
                val intrinsicWidth = width
                val intrinsicHeight = height
                // Only for ORIGINAL size are positive dimensions multiplied by the context
                // density. For example, a width of 24 at density 2.5 becomes 60. Zero or negative
                // values are left as they are.
                if (options.size == ImageSize.ORIGINAL) {
                    val density = (decoder.densityOf.invoke(options.context) as Number).toFloat()
                    if (width > 0.0F) width *= density
                    if (height > 0.0F) height *= density
                }
                // Dimensions that are not positive are replaced by 512 before the target size is
                // worked out from the requested size, the scale and the optional maximum size.
                val dstSize = DecodeSizing.computeDstSize(
                    if (width > 0.0F) width.roundToInt() else 512,
                    if (height > 0.0F) height.roundToInt() else 512,
                    options.size,
                    scaleMode,
                    ImageExtras.get(options, RequestKeys.maxSize) as ImageSize?
                )
                // The packed result holds the target width in the upper 32 bits and the height in
                // the lower 32.
                var dstWidth = (dstSize shr 32).toInt()
                var dstHeight = (dstSize and 0xffffffffL).toInt()
                if (width > 0.0F && height > 0.0F) {
                    val widthRatio = dstWidth / width
                    val heightRatio = dstHeight / height
                    // Ordinal 0 takes the larger ratio so the image covers the target, and ordinal
                    // 1 takes the smaller so it fits inside. For example, 100x50 into 200x200
                    // gives ratios 2 and 4, so ordinal 0 yields 400x200 and ordinal 1 yields
                    // 200x100.
                    val multiplier = when (scaleMode.ordinal) {
                        0 -> Math.max(widthRatio, heightRatio)
                        1 -> Math.min(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    dstWidth = (multiplier * width).toInt()
                    dstHeight = (multiplier * height).toInt()
                    // When no viewBox exists, one spanning the pre-density intrinsic size is set,
                    // so the content scales with the new dimensions.
                    if (bounds == null) {
                        val viewBoxWidth = intrinsicWidth - 0.0F
                        val viewBoxHeight = intrinsicHeight - 0.0F
                        val container = svg.root as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                        container.viewBox = Box(0.0F, 0.0F, viewBoxWidth, viewBoxHeight)
                    }
                }
                val widthRoot = svg.root as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                // Width and height of 100% make the root fill the dstWidth by dstHeight viewport.
                widthRoot.width = SvgParsing.parseLength("100%")
                val heightRoot = svg.root as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.height = SvgParsing.parseLength("100%")
                // CSS from the request extras is parsed after skipping leading whitespace. It is
                // stored as the parsed result's render options, which SvgImage then receives.
                val css = ImageExtras.get(options, SvgKeys.css) as String?
                if (css != null) {
                    val renderOptions = CompositeAdapter(13)
                    val cssParser = CssParser(2)
                    val scanner = CssScanner(css)
                    scanner.skipWhitespace()
                    renderOptions.first = cssParser.parse(scanner)
                    parsed.renderOptions = renderOptions
                }
                val image = SvgImage(svg, parsed.renderOptions as CompositeAdapter?, dstWidth, dstHeight)
                var result: DecodedImage = image
                // With renderToBitmap set, the image is drawn once into an ARGB_8888 bitmap of the
                // target size, and that bitmap is returned instead. The DecodeResult flag mirrors
                // this choice.
                if (renderToBitmap) {
                    val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
                    image.draw(Canvas(bitmap))
                    result = BitmapImage(bitmap)
                }
                DecodeResult(result, renderToBitmap)
            }

            7 -> {
                val holder = payload as PositionHolder
                // Kind 7 converts the stored position through the target only when it is set and
                // not infinite. Otherwise it returns null.
                val position = holder.position
                // 9205357640488583168L packs two NaN floats and marks an unset offset.
                if ((position.value as PackedOffset).packed != 9205357640488583168L &&
                    !PackedOffset.isInfinite((position.value as PackedOffset).packed)
                ) holder.target.convert((position.value as PackedOffset).packed) else null
            }

            8 -> NavRoute(payload as String)
            9 -> (payload as SelectionState).buildValue()
            10 -> {
                (payload as ResourceHandle).close()
                Unit
            }

            11 -> {
                // Kind 11 fires the action's PendingIntent. On API 34 and above it is sent with
                // options from BackgroundStartOptions.allow, and a CanceledException is only
                // logged. Below 34 it is sent plainly, and a CanceledException propagates.
                val actionIntent = (payload as RemoteAction).actionIntent
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(BackgroundStartOptions.allow(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }

            12 -> {
                val holder = payload as SaveableHolder
                val saver = holder.saver
                // Kind 12 saves nothing when the value is null and throws IllegalArgumentException
                // instead.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }

            13 -> {
                val entry = payload as SaveableEntry
                // Kind 13 writes the state into a fresh empty Bundle and returns null when nothing
                // was written.
                val bundle = Bundles.of(*arrayOf<Pair<String, Any?>>())
                entry.state.saveTo(bundle)
                if (!bundle.isEmpty) bundle else null
            }

            14 -> {
                val game = (payload as GameDetailViewModel).currentGame()
                // Spread comes first only when a current game exists and spreadIsPrimary is true.
                // With no game, or otherwise, Moneyline leads and Spread comes last.
                if (game != null && game.spreadIsPrimary) arrayOf(LineKind.Spread, LineKind.Total, LineKind.Moneyline)
                else arrayOf(LineKind.Moneyline, LineKind.Total, LineKind.Spread)
            }

            15 -> {
                val node: ModifierNode = payload as SelectionNode
                // A detached node gets FallbackValues.empty without a lookup.
                if (node.isAttached) NodeLookup.resolve(node) else FallbackValues.empty
            }

            16 -> {
                val observer = payload as StateObserver
                // Kind 16 repeats passes while drainChanges() returns true. The
                // sendingNotifications flag is read and set under the lock, so a nested call made
                // while notifying skips its pass.
                do {
                    synchronized(observer.lock) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // metadata packs eight one-byte slot markers into each Long,
                                    // and lastIndex is metadata.size - 2. An array of fewer than
                                    // two Longs gives a negative value, and the scan is skipped.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Groups whose eight slots are all empty or deleted are skipped.
                                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // Groups before lastIndex scan all 8 slots. At
                                                // lastIndex, (0).inv() ushr 31 is 1, so only 7 slots
                                                // are scanned and the loop then stops.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (j in 0 until slotCount) {
                                                    // A slot byte below 128 has its element, at index
                                                    // group*8+j, passed to onChanged.
                                                    if ((slot and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (slotCount != 8) break
                                            }
                                            if (group == lastIndex) break
                                            group++
                                        }
                                    }
                                    // Each map's invalidated set is cleared after its callbacks.
                                    // The finally block resets sendingNotifications even if a
                                    // callback throws.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }

            17 -> {
                val connection = payload as Http2Link
                try {
                    // Kind 17 writes a ping. An IOException closes the connection with
                    // PROTOCOL_ERROR passed as both codes and the exception attached.
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    val code = Http2ErrorCode.PROTOCOL_ERROR
                    connection.close(code, code, e)
                }
                Unit
            }

            18 -> (payload as InputMethodHelper).view.context.getSystemService("input_method") as InputMethodManager

            // Passing false as fullEditor creates a basic connection for the host's view.
            19 -> BaseInputConnection((payload as InputConnectionHost).view, false)

            20 -> ContextWrappers.wrap((payload as ScopeOwner).context())

            21 -> {
                val tracker = payload as AnimationTracker
                val animation = tracker.animation
                // With no animation the duration is reset to 0. Otherwise it is read from the
                // animation's duration state.
                tracker.durationNanos = if (animation != null) (animation.durationState.value as Number).toLong() else 0L
                Unit
            }

            22 -> {
                // Kinds 22 and 23 clear the cached layout, invalidate semantics, measurement and
                // draw, and then return true.
                val node = payload as TextNode
                node.cachedLayout = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateMeasurement(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }

            23 -> {
                val node = payload as AnnotatedTextNode
                node.cachedLayout = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateMeasurement(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }

            24 -> {
                val continuation = payload as WorkChain
                val manager = continuation.workManager
                // Kind 24 rejects a chain whose own ids appear among its prerequisites. For
                // example, ids {a, b} with prerequisites {b} stop at b and throw
                // IllegalStateException.
                val visited = HashSet<Any?>()
                visited.addAll(continuation.allIds)
                val prerequisites = WorkChain.prerequisitesFor(continuation)
                val iterator = visited.iterator()
                var hasCycle = true
                while (true) {
                    if (!iterator.hasNext()) {
                        visited.removeAll(continuation.allIds)
                        hasCycle = false
                        break
                    }
                    if (prerequisites.contains(iterator.next() as String)) break
                }
                if (hasCycle) throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                val database = manager.workDatabase
                val taskExecutor = manager.taskExecutor
                // Enqueueing and processing share one transaction, which is marked successful only
                // when both return normally. endTransaction runs in every case.
                database.beginTransaction()
                val needsScheduling = try {
                    EnqueueHelper.enqueue(database, taskExecutor, continuation)
                    val processed = ContinuationProcessor.process(continuation)
                    database.setTransactionSuccessful()
                    processed
                } finally {
                    database.endTransaction()
                }
                // Schedulers run only after the transaction has ended, and only when processing
                // reported that work needs scheduling.
                if (needsScheduling) {
                    SchedulerRunner.schedule(taskExecutor, manager.workDatabase, manager.schedulers)
                }
                Unit
            }

            25 -> {
                val manager = payload as WorkManagerCore
                val database = manager.workDatabase
                val context = manager.context
                // Kind 25 first cancels every job in all namespaces on API 34 and above. It then
                // cancels each pending job by id through the context's JobScheduler.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.forAllNamespaces(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobs.pendingJobs(context, jobScheduler)
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        SystemJobs.cancel(jobScheduler, (info as JobInfo).id)
                    }
                }
                val workSpecDao = database.workSpecDao()
                val roomDatabase = workSpecDao.database as WorkDatabase_Impl
                // The reset must not run on the main thread. The update runs in its own
                // transaction, and the compiled statement is released in the outer finally even
                // when the update fails.
                roomDatabase.assertNotMainThread()
                val statement: SharedStatement = workSpecDao.resetScheduledStatement as com.moloco.sdk.acm.db.f_2
                val compiled = statement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        compiled.executeUpdate()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Work is scheduled again only after the reset transaction has ended without an
                // exception.
                SchedulerRunner.schedule(manager.taskExecutor, database, manager.schedulers)
                Unit
            }

            26 -> PairStates.fromPair(payload as Pair<*, *>)
            27 -> {
                val context = (payload as ImageLoaderSetup).context as Context
                // Kind 27 sizes the memory cache at 20% of the app's memory class, or 15% on a
                // low-RAM device. A failing service lookup keeps the defaults.
                var percent = 0.2
                try {
                    val service = ContextServices.getSystemService(context, ActivityManager::class.java)!!
                    if ((service as ActivityManager).isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {}
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = WeakRefCache(0)
                var memoryClassMb = 256
                try {
                    val manager = ContextServices.getSystemService(context, ActivityManager::class.java)!! as ActivityManager
                    // largeMemoryClass is used when applicationInfo flag bit 0x100000 is set, and
                    // memoryClass otherwise. 256 MB is the fallback.
                    memoryClassMb = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass
                    else manager.memoryClass
                } catch (e: Exception) {}
                // Megabytes are turned into bytes by multiplying by 1048576. The 256 MB fallback
                // at 20% gives 268435456 * 0.2, truncated to 53687091 bytes. The sized cache is
                // given the weak cache, and both are joined in a TwoLevelCache.
                val strongCache = SizedCache((percent * (memoryClassMb * 1048576L)).toLong(), weakCache)
                TwoLevelCache(strongCache, weakCache)
            }

            28 -> (payload as SelteRex).workerFactoryProvider.get() as WorkerCreator

            else -> {
                // Any kind not matched above calls onClick when it is set and returns true either
                // way.
                val onClick = (payload as ClickableNode).onClick
                onClick?.invoke()
                true
            }
        }
    }
}
