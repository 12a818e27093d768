/*
 * Runs one of many small actions picked by an integer kind, with a single captured payload cast to
 * the type that branch expects. Most branches do one short job, such as building a database
 * statement or open helper, scheduling work, inflating a view, or updating a counter, and return a
 * result or Unit. Kind 15 decodes an image stream into a drawable, and kinds 20 and 21 walk layout
 * and locals state. Each branch assumes the payload has the type it casts to, so a wrong kind and
 * payload pair fails with a ClassCastException.
 */
package app.flow

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.WorkDatabase
import blocks.BlockNode
import buffering.Buffering
import bytes.InputStreamAdapter
import bytes.PeekInput
import chainnodes.ChainNode
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ui.activities.MainActivity
import concurrency.DisposableTask
import counters.TrackedCounter
import decoding.BitmapDecoder
import decoding.DecodeOutcome
import decoding.DecodePaints
import decoding.ExifInfo
import decoding.ExifSupport
import decoding.ResourceInfo
import descriptors.Descriptor
import dimensions.DimensionMath
import app.holder.PositionDispatcher
import enums.EnumOrdinals
import exif.ExifReader
import framerate.FrameTicker
import graphicslayer.LayerScope
import images.ImageEngine
import java.io.File
import java.util.HashSet
import keyboard.KeyboardHost
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import locals.LocalKey
import locals.LocalsManager
import measuring.SlotState
import measuring.SlotsLayoutState
import modifiers.ComputingModifier
import modifiers.HeldValue
import nodetree.ElementNode
import nodetree.LayerCoordinator
import nodetree.TreeNode
import persistence.FileStore
import popup.PopupHost
import request.ImageCache
import rules.NodeRules
import sessions.ScopedSession
import settings.SettingsLoader
import settings.SettingsProperties
import settings.SettingsStore
import sizing.TargetSize
import splash.SplashController
import sqlite.DatabaseRef
import sqlite.LazyOpenHelper
import sqlite.PlatformOpenHelper
import storage.SharedStatement
import streams.CatchingSource
import streams.ExifInputStream
import syntax.SyntaxElement
import syntax.SyntaxNode
import syntaxtypes.ElementTypes
import tasks.DispatchingTask
import textinput.TextInputHost
import app.compose.lambda.FrameTimingCoroutine
import transitions.TransitionHost
import vectors.GrowableArray
import vectors.VectorListView
import visibility.ExitPhase
import workruntime.SchedulerRegistry
import workruntime.WorkManagerCore

/** Function object whose behaviour is selected by [kind]; [payload] is the captured value. */
class DispatchingLambda(val payload: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Wraps a plain function under kind 3, so invoking it just calls that function.
     */
    constructor(function: () -> Any?) : this(function, 3)

    /**
     * Only the branch matching kind runs. Any kind not listed, including values above 28, falls
     * through to the transition check at the end.
     */
    override operator fun invoke(): Any? = when (kind) {
        // Creates an empty slot array with one null entry per descriptor. An empty descriptor
        // array gives a zero-length result.
        0 -> arrayOfNulls<DescriptorSlot>((payload as Array<Descriptor>).size)
        1 -> run {
            val dispatcher = payload as PositionDispatcher
            // Clearing the scheduled marker before dispatching lets a new dispatch be scheduled
            // while this one runs.
            dispatcher.scheduled = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                // The finally block closes the trace section even if dispatch throws, so begin and
                // end calls stay paired.
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        2 -> run {
            val statement = payload as SharedStatement
            statement.createQuery().let { query ->
                val database = statement.database
                // Both checks run before the writable database is opened, so a call from the main
                // thread or inside a suspending transaction fails before any statement is
                // compiled.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper().writableDatabase().compileStatement(query)
            }
        }
        // Calls the wrapped function and returns its result unchanged. This is the branch the
        // secondary constructor selects.
        3 -> (payload as () -> Any?)()
        4 -> run {
            val workManager = payload as WorkManagerCore
            val workDatabase: WorkDatabase = workManager.workDatabase
            // The task runs inside one transaction, and scheduling only starts after
            // runInTransaction returns, so schedulers see the committed state.
            workDatabase.runInTransaction(DispatchingTask(22, workDatabase, workManager))
            SchedulerRegistry.schedule(workManager.configuration, workDatabase, workManager.schedulers)
            Unit
        }
        5 -> run {
            val loader = payload as SettingsLoader
            // Reading the lazy value forces initialization. The value itself is discarded.
            loader.initialization.value
            Unit
        }
        6 -> run {
            val store = payload as SettingsStore
            // Checking and filling the cache under the shared lock means the delegate is consulted
            // at most once across threads. Later calls return the cached store.
            synchronized(SettingsStore.lock) {
                var dataStore = SettingsStore.cached
                if (dataStore == null) {
                    dataStore = SettingsStore.delegate.getValue(store.context, SettingsProperties.delegatedProperties[0])
                    SettingsStore.cached = dataStore
                }
                dataStore
            }
        }
        7 -> run {
            val tracker = payload as TrackedCounter
            val expected = tracker.expectedValue
            val counter = tracker.counter
            // Increments only while the counter still equals the tracker's expected value. For
            // example, with expected 3 and counter 3 the counter becomes 4, and a second call with
            // the same tracker then changes nothing.
            if (expected == counter.intValue()) {
                counter.setIntValue(counter.intValue() + 1)
            }
            Unit
        }
        8 -> {
            val act = (payload as SplashController).activity as MainActivity
            // Inflates with no parent, so the root view is returned unattached.
            val root = View.inflate(act, R.layout.splash_screen_view, null)
            root as ViewGroup? ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
            root
        }
        9 -> run {
            val node: SyntaxNode = payload as BlockNode
            // Returns true if the node itself matches. Otherwise it returns true only if some
            // direct child of NESTED type matches, and it stops at the first one. A node with no
            // children gives false.
            if (NodeRules.matches(node)) {
                true
            } else {
                val it = node.children.iterator()
                var found = false
                while (it.hasNext()) {
                    val child = it.next() as SyntaxElement
                    if (child.type == ElementTypes.NESTED && NodeRules.matches(child)) {
                        found = true
                        break
                    }
                }
                found
            }
        }
        10 -> {
            val view = (payload as KeyboardHost).view as View
            // Looks up the input method service through the host view's context.
            view.context.getSystemService("input_method") as InputMethodManager
        }
        11 -> run {
            val v = (payload as TextInputHost).view
            // The false argument creates the connection as a non-full editor.
            BaseInputConnection(v, false)
        }
        12 -> run {
            val factory = payload as LazyOpenHelper
            val ctx = factory.context
            val path = factory.name
            // The no-backup directory is used only when a name exists and the flag is set. A null
            // name goes straight to the helper, which SQLiteOpenHelper treats as an in-memory
            // database.
            val helper: SQLiteOpenHelper = if (path != null && factory.useNoBackupDirectory) {
                val absPath = File(ctx.noBackupFilesDir, path).absolutePath
                PlatformOpenHelper(ctx, absPath, DatabaseRef(), factory.callback, factory.allowDataLossOnRecovery)
            } else {
                PlatformOpenHelper(ctx, factory.name, DatabaseRef(), factory.callback, factory.allowDataLossOnRecovery)
            }
            // Write-ahead logging is applied after construction, whichever branch built the
            // helper.
            helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
            helper
        }
        13 -> (payload as () -> Any?)()
        14 -> (payload as ImageEngine).cacheLazy.value as ImageCache
        15 -> run {
            val decoder = payload as BitmapDecoder
            val options = BitmapFactory.Options()
            val decodeOptions = decoder.options
            val imageInput = decoder.source

            // The catching source records read errors instead of throwing them. The checks on
            // exception after each decode pass rethrow them.
            val safeSource = CatchingSource(imageInput.source(), 1)
            val buffered = Buffering.buffer(safeSource)

            // Read only the bounds from a peeked copy so the stream itself stays unconsumed.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(InputStreamAdapter(Buffering.buffer(PeekInput(buffered)), 1), null, options)
            safeSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            val mimeType = options.outMimeType
            // The policy ordinal picks whether orientation is never read, read only for supported
            // MIME types, or always read.
            val exifPolicy = EnumOrdinals.ordinalOf(2)
            val exifInfo = when {
                exifPolicy == 0 -> ExifInfo.NONE
                exifPolicy == 1 && (mimeType == null || mimeType !in ExifSupport.supportedMimeTypes) -> ExifInfo.NONE
                exifPolicy == 1 || exifPolicy == 2 -> {
                    val exif = ExifReader(ExifInputStream(InputStreamAdapter(Buffering.buffer(PeekInput(buffered)), 1), 1))
                    val orientationEntry = exif.findAttribute("Orientation")
                    // A missing or unparseable Orientation entry counts as 1, which means no flip.
                    val orientation = if (orientationEntry != null) {
                        try {
                            orientationEntry.intValue(exif.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // These are the EXIF orientations that include a mirror. The rotation is taken
                    // from the reader separately.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifInfo(flipped, exif.rotationDegrees())
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val rotationDegrees = exifInfo.rotationDegrees
            val flipX = exifInfo.isFlipped
            safeSource.exception?.let { throw it }

            options.inMutable = false

            val context = decodeOptions.context
            val size = decodeOptions.size
            options.inPremultiplied = decodeOptions.premultipliedAlpha

            var config = decodeOptions.config
            // Flipping or rotating redraws the bitmap through a Canvas below, so a null or
            // HARDWARE config is replaced with ARGB_8888.
            if ((flipX || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is only chosen for JPEG sources, since that format carries no alpha.
            if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A wide-gamut RGBA_F16 source keeps that config unless a hardware bitmap was
            // requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            val sourceMetadata = imageInput.metadata()

            // Resources decoded at original size are scaled by their own density relative to the
            // display density, not by the sampling math below.
            if (sourceMetadata is ResourceInfo && size == TargetSize.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = sourceMetadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val rawWidth = options.outWidth
                val rawHeight = options.outHeight

                if (rawWidth > 0 && rawHeight > 0) {
                    // For 90 or 270 degree rotations width and height are swapped, so targets are
                    // compared in the orientation the image will be shown in.
                    val requestedWidth = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        rawWidth
                    } else {
                        rawHeight
                    }

                    val requestedHeight = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        rawHeight
                    } else {
                        rawWidth
                    }

                    val scale = decodeOptions.scale
                    val targetW = if (size == TargetSize.ORIGINAL) requestedWidth else DimensionMath.toPx(size.width, scale)
                    val targetH = if (size == TargetSize.ORIGINAL) requestedHeight else DimensionMath.toPx(size.height, scale)

                    // Integer ratios are rounded down to a power of two. When the target is larger
                    // the ratio is 0, and highestOneBit gives 0, which coerceAtLeast later raises
                    // to 1.
                    val widthInSample = Integer.highestOneBit(requestedWidth / targetW)
                    val heightInSample = Integer.highestOneBit(requestedHeight / targetH)
                    // Example: a 4000x3000 source with a 1000x1000 target gives width sample 4 and
                    // height sample 2. Ordinal 0 takes 2 and ordinal 1 takes 4.
                    val inSample = when (EnumOrdinals.ordinalOf(scale)) {
                        0 -> min(widthInSample, heightInSample)
                        1 -> max(widthInSample, heightInSample)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)
                    options.inSampleSize = inSample

                    val widthAfterSample = requestedWidth / inSample.toDouble()
                    val heightAfterSample = requestedHeight / inSample.toDouble()
                    val scaleX = targetW / widthAfterSample
                    val scaleY = targetH / heightAfterSample
                    // Continuing the example, ordinal 0 samples to 2000x1500 and gets scales 0.5
                    // and 0.667, so it takes 0.667. Ordinal 1 samples to 1000x750 and gets scales
                    // 1.0 and 1.333, so it takes 1.0, meaning no extra scaling.
                    var multiplier = when (EnumOrdinals.ordinalOf(scale)) {
                        0 -> max(scaleX, scaleY)
                        1 -> min(scaleX, scaleY)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // With inexact sizes allowed, the image is never enlarged beyond its sampled
                    // size.
                    if (decodeOptions.allowInexactSize && multiplier > 1.0) multiplier = 1.0

                    val isNoScale = multiplier == 1.0
                    options.inScaled = !isNoScale
                    if (!isNoScale) {
                        // BitmapFactory scales by inTargetDensity divided by inDensity. Anchoring
                        // one side at Int.MAX_VALUE keeps the ratio precise. For example, a
                        // multiplier of 2 sets inDensity to about 1073741824.
                        if (multiplier > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // If the bounds pass reported no valid size, the image is decoded unsampled
                    // and unscaled.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // use closes the buffered stream after the full decode. That stream was only peeked
            // until now.
            val rawBmp = buffered.use { BitmapFactory.decodeStream(InputStreamAdapter(it, 1), null, options) }

            safeSource.exception?.let { throw it }
            checkNotNull(rawBmp) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
            // The bitmap density is set to the display density so drawables do not rescale it
            // again.
            rawBmp.density = context.resources.displayMetrics.densityDpi

            val bmp = if (flipX || rotationDegrees > 0) {
                val matrix = Matrix()
                val cx = rawBmp.width / 2.0f
                val cy = rawBmp.height / 2.0f
                // The flip is applied before the rotation, both around the bitmap centre.
                if (flipX) matrix.postScale(-1.0f, 1.0f, cx, cy)
                if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), cx, cy)

                val rect = RectF(0.0f, 0.0f, rawBmp.width.toFloat(), rawBmp.height.toFloat())
                matrix.mapRect(rect)
                val l = rect.left
                // Example: rotating a 400x300 bitmap by 90 degrees around (200,150) maps its
                // bounds to x 50..350 and y -50..350. The translate by (-50, 50) moves the result
                // onto a 300x400 canvas at the origin.
                if (l != 0.0f || rect.top != 0.0f) matrix.postTranslate(-l, -rect.top)

                val newBmp = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(rawBmp.width, rawBmp.height, rawBmp.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(rawBmp.height, rawBmp.width, rawBmp.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(newBmp).drawBitmap(rawBmp, matrix, DecodePaints.paint)
                // The unrotated bitmap is recycled once copied, so only the transformed one stays
                // in use.
                rawBmp.recycle()
                newBmp
            } else {
                rawBmp
            }
            // The second value is true when the decode was subsampled or density-scaled.
            DecodeOutcome(BitmapDrawable(context.resources, bmp), options.inSampleSize > 1 || options.inScaled)
        }
        16 -> (payload as HeldValue).current
        17 -> (payload as ComputingModifier).computeValue()
        18 -> run {
            val ticker = payload as FrameTicker

            val start = System.nanoTime()

            val frameTime = Ref.LongRef()
            val period = Ref.LongRef()

            synchronized(ticker.lock) {
                // Elapsed time since the last frame and the frame period are both read under the
                // ticker lock. At 60 frames per second the period is 16,666,666 ns.
                frameTime.element = start - ticker.lastFrameNanos
                period.element = 1_000_000_000L / ticker.framesPerSecond
            }

            // The coroutine gets the timing values and the ticker, and is launched in the ticker's
            // own scope.
            FrameTimingCoroutine(frameTime, period, ticker, start, null).let {
                ticker.scope.launch(block = it)
            }
            Unit
        }
        19 -> run {
            val slot = payload as SlotState
            // Only an inactive slot deactivates its composition. A slot with no composition is
            // left as it is.
            if (!slot.active.value) {
                slot.composition?.deactivate()
            }
            Unit
        }
        20 -> run {
            val host = (payload as SlotsLayoutState).host()
            val root = host.root
            val childCount = ((root.children() as VectorListView).vector as GrowableArray).size

            // Nothing happens while the known child count matches the root's actual child count.
            if (host.knownChildCount != childCount) {
                val slotStates = host.slotStates
                val values = slotStates.values
                val metadata = slotStates.metadata
                val words = metadata.size - 2
                // Walk the hash map's control bytes and flag every occupied slot for recomposition.
                if (words >= 0) {
                    var i = 0
                    while (true) {
                        val bitmapWord = metadata[i]
                        // The mask tests the top bit of every byte in a control word. Words whose
                        // bytes all match it have no occupied slot and are skipped.
                        if (((bitmapWord.inv() shl 7) and bitmapWord and -9187201950435737472L) != -9187201950435737472L) {
                            // Evaluates to 8 for every word before the last one and to 7 for the
                            // last one. For example, with metadata size 3 the words are 0 and 1,
                            // and word 1 examines 7 bytes.
                            val bitWidth = 8 - ((i - words).inv() ushr 31)
                            var jj = 0
                            var shiftWord = bitmapWord
                            while (jj < bitWidth) {
                                // A control byte below 128 marks an occupied slot. Its index, the
                                // word index times 8 plus the byte position, addresses the
                                // matching value.
                                if ((shiftWord and 0xffL) < 128L) {
                                    (values[(i shl 3) + jj] as SlotState).forceRecompose = true
                                }
                                shiftWord = shiftWord shr 8
                                jj++
                            }
                            if (bitWidth != 8) {
                                break
                            }
                        }
                        if (i == words) break
                        i++
                    }
                }
                // A lookahead root requests a lookahead remeasure. Other roots request a normal
                // remeasure. In both cases the request is made only if none is already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadMeasurePending) {
                        root.requestLookaheadRemeasure()
                    }
                } else {
                    if (!root.measurePending()) {
                        root.requestRemeasure()
                    }
                }
            }
            Unit
        }
        21 -> run {
            val manager = payload as LocalsManager
            val insertedKeys = manager.insertedKeys
            val insertedNodes = manager.insertedNodes
            val removedKeys = manager.removedKeys
            // The invalidated flag is cleared first, so changes recorded while this pass runs can
            // mark it again.
            manager.invalidated = false
            val changedNodes = HashSet<ElementNode>()

            val removedNodes = manager.removedNodes
            val removedContent = removedNodes.content
            val removedCount = removedNodes.size
            // The removed nodes and removed keys lists are index-aligned: entry i of one pairs
            // with entry i of the other.
            for (index in 0 until removedCount) {
                val layoutNode = removedContent[index] as TreeNode
                val key = removedKeys.content[index] as LocalKey
                val head = layoutNode.chain.head as ChainNode
                // Consumers are collected only through attached chains. Detached nodes are skipped
                // but still cleared below.
                if (head.isAttached) {
                    LocalsManager.collectConsumers(head, key, changedNodes)
                }
            }
            removedNodes.clear()
            removedKeys.clear()

            val insertedContent = insertedNodes.content
            val insertedCount = insertedNodes.size
            // Inserted entries are handled after removals, using the same parallel-list pairing.
            for (index in 0 until insertedCount) {
                val node: ChainNode = insertedContent[index] as ElementNode
                val key = insertedKeys.content[index] as LocalKey
                if (node.isAttached) {
                    LocalsManager.collectConsumers(node, key, changedNodes)
                }
            }
            insertedNodes.clear()
            insertedKeys.clear()

            // The HashSet ensures each affected node updates its consumers once, even if it was
            // reached through several keys.
            changedNodes.forEach { it.updateLocalConsumers() }
            Unit
        }
        22 -> run {
            val node = payload as TreeNode
            val delegate = node.layoutDelegate
            // Both the measure pass and, when present, the lookahead pass mark their children
            // dirty.
            delegate.measurePass.childrenDirty = true
            val lookahead = delegate.lookaheadPass
            if (lookahead != null) {
                lookahead.childrenDirty = true
            }
            Unit
        }
        23 -> run {
            val block = payload as (LayerScope) -> Unit
            val scope = LayerCoordinator.sharedScope
            block(scope)
            // The outline is rebuilt after the block runs, so it reflects any shape, size,
            // direction or density the block set on the shared scope.
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        24 -> run {
            val lock = FileStore.activeFilesLock
            val file = payload as File
            synchronized(lock) {
                // Removal runs under the store's lock, keyed by absolute path.
                FileStore.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        25 -> run {
            (payload as DisposableTask).dispose()
            Unit
        }
        26 -> run {
            (payload as ScopedSession).scope.cancel(null)
            Unit
        }
        // Does nothing and returns Unit.
        27 -> Unit
        28 -> run {
            val popup = payload as PopupHost
            // Returns true only if the parent coordinates exist and are attached and the popup
            // content size is known.
            val coordinates = popup.parentCoordinates
            (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                popup.popupContentSize != null
        }
        else -> run {
            val host = payload as TransitionHost
            val current = host.transition.currentState()
            // True only when both the transition's current state and the target state are
            // PostExit.
            current == ExitPhase.PostExit && host.targetState.value == ExitPhase.PostExit
        }
    }
}
