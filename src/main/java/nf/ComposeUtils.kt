/*
 * Gathers unrelated helpers behind one abstract class: instance methods turn font resources or
 * font lists into a Typeface, and the companion holds static helpers for set arithmetic, byte and
 * HTTP-body reading, packed text-range adjustment, snapshot-write monitoring, ad-request
 * enrichment and several Compose UI functions. Font creation either copies a resource to a temp
 * file or scores candidate fonts against a requested style, and leaves family creation to
 * subclasses. Each UI function opens a restart group and folds its per-parameter change checks
 * into dirty bits. It then either skips or emits nodes, and finally attaches a restart block that
 * holds its arguments. readAllBytes relies on combineBuffers, and applyEnrichments relies on
 * plusAll.
 */
package nf

import app.compose.lambda.PlayerCallback
import app.compose.lambda.PlayerStartEffect
import app.compose.lambda.StateToggle
import app.compose.lambda.WriterBlock
import app.dispatch.FamilyResourceEntry
import app.flow.SnapshotWriteObserver
import ac.Enricher
import ac.EnrichmentResult
import app.compose.RestartBlocks
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import ar.ByteSource
import app.startup.JobWrapper
import com.moloco.sdk.internal.ortb.model.h0_2
import com.moloco.sdk.internal.publisher.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.selterex.domain.model.ads.AdScreen
import dq.ChannelConsumption
import ds.DataBuffer
import e0.Arrangements
import e0.BoxLayout
import e0.ColumnLayout
import e0.Insets
import e0.RowLayout
import e0.Spacers
import e1.DrawContainerView
import e3.StyledText
import e3.TextRangePacking
import e3.TextRanges
import e5.BaseModifier
import e5.Element
import e5.ElementGroup
import e5.ElementModifier
import e5.NodeApplier
import app.ads3.AdViewFactory
import app.ads3.AdViewRestart
import app.ads3.HeightUpdater
import app.ads3.JobCancellation
import ui.compose.MaterialText
import app.schedule.TeamMode
import fp.TypeInfo
import app.feedback.EmptyNodeFactory
import app.feedback.EmptyNodeRestart
import app.feedback.MarkerElement
import app.feedback.NodeDefaults
import app.schedule2.AnnotatedContent
import app.schedule2.RightState
import app.schedule2.ScoreContent
import app.schedule2.TimeContent
import h2.FontEntry
import h4.FontInfo
import hb.SourceHandle
import hg.ObserverRegistration
import hh.ByteInput
import app.ui.alarm.TextRestart
import app.functions2.ComposerConstants
import app.functions2.ComposerImpl
import androidx.compose.runtime.MutableState
import app.functions2.RestartBlock
import app.functions2.RuntimeHelpers
import androidx.compose.runtime.State
import i3.TextWeight
import im.AdManager
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.charset.Charset
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import jg.TextUnits
import app.main.ui.AdLocals
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import app.ui.components.Strings
import app.game.screen.EntriesRestart
import lo.ClientResponse
import m5.ColumnFactory
import m5.ColumnRestart
import m5.ColumnScopeImpl
import m5.ColumnSetters
import m5.PrimaryAlignment
import m5.SecondaryAlignment
import app.baseball.Logos
import analytics.events.AdConfig
import mp.CollectionOps
import mp.ListAccess
import mp.Maps
import n2.PointerInput
import n8.BackStackEntry
import app.state.DismissCallback
import np.SetBuilder
import o8.DialogDestination
import o8.DialogNavigation
import ob.CommonHelpers
import pq.Builders
import pq.CoroutineNameElement
import pq.DispatcherHolder
import pq.GlobalScopeRef
import kotlinx.coroutines.Job
import pq.Scope
import androidx.compose.runtime.internal.ComposableLambda
import q1.ComposableLambdas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import qp.EmptyContext
import r1.SaveableStates
import r2.LayoutModifiers
import r9.FeatureRegistry
import r9.SupportedFeature
import r9.WebFeature
import rq.BufferedChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import s1.SnapshotGlobals
import s1.StateList
import t2.NodeSetters
import tb.Scopes
import androidx.compose.ui.Alignment
import u1.Alignments
import u1.EmptyModifier
import u1.ModifierMaterializer
import u1.UiModifier
import u2.CompositionLocals
import u2.InspectionLocals
import androidx.compose.ui.platform.ViewConfiguration
import ub.Impression
import ub.UserExtension
import ub.UserInfo
import app.executor.Dialogs
import app.util.ContentTypes
import unnamed.BoundMethodRef
import unnamed.CoroutineBlock
import unnamed.NodeHelpers
import unnamed.TransitionEffect
import unnamed.ViewModelCallback
import app.matchup.ui.Texts
import v1.LayoutHelpers
import v9.CoroutineContexts
import wq.IoScheduler
import app.theme.AppTheme
import app.theme.ThemeLocals
import ads2.UniqueAdSlot
import z3.TextHelpers
import zb.AdRequest
import ads.mediation.AdLoader

/**
 * Subclasses supply write, createFromFamilyWithResources and createFromFontInfo. The base
 * contributes loadFromXml, which goes through a temp file, and findBestFont, which scores
 * candidate fonts. createFromFontInfoWithFallback has no working base version, so it only succeeds
 * on a subclass that overrides it.
 */
abstract class ComposeUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(marker: Int)

    /**
     * The base version always throws IllegalStateException, whatever the arguments, so a caller
     * that reaches it gets no Typeface back.
     */
    open fun createFromFontInfoWithFallback(context: Context?, familyEntries: List<*>?, style: Int): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun loadFromXml(
        context: Context?,
        resources: Resources?,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // Typeface.createFromFile needs a real path, so the resource is first copied into a temp
        // file. When no temp file can be obtained, the method gives up with null before it touches
        // the resources.
        val tempFile = CommonHelpers.getTempFile(context) ?: return null

        try {
            // A false result from the copy, such as for a resource id that cannot be read, also
            // ends in null rather than an exception.
            if (!CommonHelpers.copyToFile(tempFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every exit, including the early null returns and caught exceptions, so a
            // load never leaves its temp file behind.
            tempFile.delete()
        }
    }

    /** Picks the font whose weight and italic flag are closest to the requested style. */
    open fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2(8)
        // Bit 0 of style asks for bold and bit 1 for italic, matching Typeface.BOLD and
        // Typeface.ITALIC. Style 0 targets weight 400 upright, and style 3 targets weight 700
        // italic.
        val weight = if ((style and 1) == 0) 400 else 700
        val wantItalic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double, while an italic mismatch adds only 1, so any weight
            // difference of 1 or more outweighs the italic flag. For style 3, a 700 upright font
            // scores 1 and a 600 italic font scores 200, so the upright font wins.
            val score = Math.abs(font.weight - weight) * 2 + if (font.italic == wantItalic) 0 else 1
            // The strict comparison keeps the earlier font when two scores tie. An empty array
            // leaves best null, and null is returned.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * Abstract sink for a slice of bytes: offset and length select which part of bytes to take.
     * The base class gives it no behaviour of its own.
     */
    abstract fun write(bytes: ByteArray, offset: Int, length: Int)

    /**
     * Subclasses build the Typeface for a resource-backed family; a null return means no typeface
     * could be made.
     */
    abstract fun createFromFamilyWithResources(
        context: Context?,
        family: FamilyResourceEntry?,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(context: Context?, fonts: Array<FontInfo>?, style: Int): Typeface?

    companion object {
        // Shared, mutable and null until something assigns it, so every reader has to allow for
        // null; the same holds for secondaryFont below.
        @JvmField
        var defaultFont: FontEntry? = null

        @JvmField
        var secondaryFont: FontEntry? = null

        const val FLAGS_NONE = 0
        const val OPTIONS_NONE = 0

        // Meant only for futures that are already done: a pending future is rejected with
        // IllegalStateException instead of being waited on. An ExecutionException from get passes
        // straight through to the caller.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: PendingResult): Any? {
            if (!future.isDone) {
                throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
            }
            // An interrupt during get is swallowed and the get is retried, so the result is still
            // returned. This flag records that at least one interrupt was absorbed.
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // Restoring the interrupt status in finally lets code further up the stack still
                // see the interruption, on both the returning and the throwing path.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // A stored null and a missing key both yield defaultValue, so callers cannot tell the two
        // cases apart.
        @JvmStatic
        fun getOrDefault(preferences: PreferenceStore, key: PreferenceKey, defaultValue: Serializable?): Any? {
            return preferences.get(key) ?: defaultValue
        }

        @JvmStatic
        fun requestOf(response: ClientResponse): so.ClientRequest {
            return response.call().request()
        }

        // Maps by ordinal rather than by name: the first constant gives "f" and the second gives
        // "c". Any further constant throws NoWhenBranchMatchedException, so adding one to TeamMode
        // needs a new branch here. Reordering the constants would swap the codes.
        @JvmStatic
        fun enumToCode(e: TeamMode): String {
            return when (e.ordinal) {
                0 -> "f"
                1 -> "c"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** Feeds global snapshot writes into apply notifications until the coroutine is cancelled. */
        @JvmStatic
        suspend fun monitorSnapshotWrites() {
            // The same channel object is handed to the observer as receiving and is also iterated
            // by this coroutine. The pending flag is shared with the observer too, and it is reset
            // here after each element is received.
            val channel = d0_2.b(1, 6, null)
            val receiving: ReceiveChannel = channel
            val pending = AtomicBoolean(false)
            val observer = SnapshotWriteObserver(4, pending, receiving)
            // The observer list is replaced while holding SnapshotGlobals.lock, so concurrent
            // registrations cannot overwrite each other.
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.writeObservers = SnapshotGlobals.writeObservers + observer
            }
            SnapshotGlobals.advanceGlobalSnapshot()
            // This registration is disposed in the finally block below, so it is released whether
            // the loop ends normally, fails or is cancelled.
            val registration = ObserverRegistration(observer, 24)
            try {
                try {
                    val iterator = BufferedChannelIterator(channel)
                    // Received values only serve as wake-ups and are discarded. Each one resets
                    // pending, and then the global snapshot's modified set is checked under the
                    // lock. The snapshot is advanced only when that set holds modifications; an
                    // empty or null set absorbs the signal.
                    while (iterator.hasNext()) {
                        iterator.next()
                        pending.set(false)
                        val hasChanges = synchronized(SnapshotGlobals.lock) {
                            val modified = SnapshotGlobals.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            SnapshotGlobals.advanceGlobalSnapshot()
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, cancellation included, cancels the channel with that cause
                    // before the exception is rethrown, so the channel does not outlive its
                    // consumer.
                    ChannelConsumption.cancelConsumed(receiving, e)
                    throw e
                }
                // Reached only when the iterator runs out without throwing; the channel is then
                // cancelled with no cause.
                receiving.cancel(null)
            } finally {
                registration.dispose()
            }
        }

        // Turns a single-bit flag into its bit position: 1 gives 0, 64 gives 6 and 512 gives 9.
        // Zero, combined flags such as 3, and anything above 512 all throw
        // IllegalArgumentException.
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun isFeatureEnabled(name: String): Boolean {
            // Reading the registry makes sure every feature has been registered.
            val firstFeature = FeatureRegistry.firstFeature
            val features: Collection<SupportedFeature> = Collections.unmodifiableSet(WebFeature.allFeatures)
            // Several features may share one public name, so every match is collected instead of
            // stopping at the first.
            val matching = HashSet<SupportedFeature>()
            for (feature in features) {
                if ((feature as WebFeature).publicName == name) {
                    matching.add(feature)
                }
            }
            // A name with no match is treated as a programming error and throws, rather than
            // reporting false.
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature " + name)
            }
            // Returns true as soon as one matching feature is supported by either the framework or
            // the WebView. A false result means every match failed both checks.
            for (feature in matching) {
                val webFeature = feature as WebFeature
                if (!webFeature.isSupportedByFramework() && !webFeature.isSupportedByWebView()) {
                    continue
                }
                return true
            }
            return false
        }

        // Builds a new insertion-ordered copy without element and leaves the input set untouched.
        // The result is a fresh copy even when element is absent.
        @JvmStatic
        fun <T> minusElement(set: Set<T>, element: T): LinkedHashSet<T> {
            val result = LinkedHashSet<T>(Maps.mapCapacity(set.size))
            var removed = false
            for (item in set) {
                var keep = true
                // The removed flag lets only the first equal item be dropped. A set holds at most
                // one such item, so after that first match the flag simply keeps later comparisons
                // from mattering.
                if (!removed && item == element) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    result.add(item)
                }
            }
            return result
        }

        // Returns the items of set that are not in elements, leaving both inputs untouched. When
        // elements is empty, the result comes from toSet, which may be a read-only set, so callers
        // should not rely on mutating the result.
        @JvmStatic
        fun <T> minusAll(set: Set<T>, elements: AbstractCollection<T>): Set<T> {
            if (elements.isEmpty()) {
                return set.toSet()
            }
            // When elements is itself a Set, each item is checked with that set's contains, and
            // the original order is kept.
            if (elements is Set<*>) {
                val result = LinkedHashSet<T>()
                for (item in set) {
                    if (!elements.contains(item)) {
                        result.add(item)
                    }
                }
                return result
            }
            // Any other collection goes through a full copy of set followed by removeAll.
            val result = LinkedHashSet<T>(set)
            result.removeAll(elements)
            return result
        }

        // The result lists set's elements first, then new elements in the order of elements.
        // Duplicates stay at their first position, and neither input changes.
        @JvmStatic
        fun <T> plusAll(set: Set<T>, elements: Iterable<T>): LinkedHashSet<T> {
            val count: Int? = if (elements is Collection<*>) elements.size else null
            // Capacity is sized ahead of time: a collection contributes its exact size, while any
            // other Iterable is guessed as doubling set. A set of 3 plus a list of 5 is sized for
            // 8; a set of 3 plus a non-collection Iterable is sized for 6.
            val expected = if (count != null) set.size + count else set.size * 2
            val result = LinkedHashSet<T>(Maps.mapCapacity(expected))
            result.addAll(set)
            result.addAll(elements)
            return result
        }

        // Sizes the result for one more element than set holds and appends element last. If
        // element is already present, the order and size stay as in set.
        @JvmStatic
        fun <T> plusElement(set: Set<T>, element: T): LinkedHashSet<T> {
            val result = LinkedHashSet<T>(Maps.mapCapacity(set.size + 1))
            result.addAll(set)
            result.add(element)
            return result
        }

        // use closes the handle after the read, also when readTo throws, so callers need not close
        // it. The data lands in a new DataBuffer, which is returned.
        @JvmStatic
        suspend fun readToBuffer(handle: SourceHandle): DataBuffer {
            return handle.use {
                val buffer = DataBuffer()
                it.source.readTo(buffer)
                buffer
            }
        }

        // Returns the JDK singleton set, which rejects any modification.
        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> {
            return Collections.singleton(element)
        }

        // Depth-first search through nested ElementGroups that returns true when element itself or
        // any descendant is a MarkerElement. Null and every other element type give false, and the
        // recursion depth equals the group nesting depth.
        @JvmStatic
        fun containsMarker(element: Element?): Boolean {
            if (element is MarkerElement) {
                return true
            }
            if (element is ElementGroup) {
                return element.children.any { containsMarker(it) }
            }
            return false
        }

        // Reads input to its end into a single array. The data is gathered in chunks kept in a
        // deque and joined once by combineBuffers, so nothing is copied while reading.
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: ByteInput): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes, which stays
            // below the 8192 cap.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            // The limit 2147483639 sits 8 below Int.MAX_VALUE, and the last chunk is trimmed so
            // the total never passes it.
            while (totalLength < 2147483639) {
                val size = Math.min(bufferSize, 2147483639 - totalLength)
                val buffer = ByteArray(size)
                buffers.add(buffer)
                var offset = 0
                while (offset < size) {
                    // Each chunk is filled completely before the next one is made. Reaching end of
                    // stream returns at once. The last chunk may be only partly filled, and
                    // combineBuffers copies just totalLength bytes.
                    val read = input.read(buffer, offset, size - offset)
                    if (read == -1) {
                        return combineBuffers(totalLength, buffers)
                    }
                    offset += read
                    totalLength += read
                }
                // Chunk size grows fourfold below 4096 and twofold after that: 128, 512, 2048,
                // 8192, 16384 and so on. The product is formed as a Long and clamped to the Int
                // range, so doubling a large size cannot wrap negative.
                val next = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = if (next > 2147483647L) {
                    Int.MAX_VALUE
                } else if (next < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    next.toInt()
                }
            }
            // At the limit, one more byte is probed. Any data left means the stream cannot fit in
            // an array, and OutOfMemoryError is thrown; otherwise exactly the limit is returned.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(2147483639, buffers)
        }

        /** Moves a packed text range so that it stays valid after the deleted range is removed. */
        @JvmStatic
        fun adjustRangeAfterDelete(target: Long, deleted: Long): Long {
            var startAfter = TextRanges.start(target)
            var endAfter = TextRanges.end(target)
            val deletedStart = TextRanges.start(deleted)
            val targetEnd = TextRanges.end(target)
            // The ranges overlap when the deleted range starts before the target ends and the
            // target starts before the deleted range ends. Ranges that only touch, such as target
            // [2,4) and deleted [4,6), do not overlap and come out unchanged.
            if ((deletedStart < targetEnd) and (TextRanges.start(target) < TextRanges.end(deleted))) {
                // A target lying entirely inside the deleted range collapses to an empty range at
                // the deletion start: target [5,8) with deleted [3,10) becomes [3,3).
                if ((TextRanges.start(deleted) <= TextRanges.start(target)) and (TextRanges.end(target) <= TextRanges.end(deleted))) {
                    startAfter = TextRanges.start(deleted)
                    endAfter = startAfter
                } else if ((TextRanges.start(target) <= TextRanges.start(deleted)) and (TextRanges.end(deleted) <= TextRanges.end(target))) {
                    endAfter -= TextRanges.length(deleted)
                } else {
                    // Partial overlap. If the target starts first, it is cut at the deletion
                    // start: target [2,6) with deleted [4,9) becomes [2,4). If the deletion starts
                    // first, the target start moves to the deletion start and the end shrinks by
                    // the deleted length: target [5,12) with deleted [3,8) becomes [3,7).
                    val start = TextRanges.start(deleted)
                    if (startAfter >= TextRanges.end(deleted) || start > startAfter) {
                        endAfter = TextRanges.start(deleted)
                    } else {
                        startAfter = TextRanges.start(deleted)
                        endAfter -= TextRanges.length(deleted)
                    }
                }
            } else if (endAfter > TextRanges.start(deleted)) {
                startAfter -= TextRanges.length(deleted)
                endAfter -= TextRanges.length(deleted)
            }
            return TextRangePacking.pack(startAfter, endAfter)
        }

        // Returns at once with a channel, while a coroutine named file-writer runs on IoScheduler
        // in GlobalScopeRef.instance. That coroutine is driven by a WriterBlock wrapped around a
        // CoroutineBlock built from file, and the WriterBlock also holds the channel.
        @JvmStatic
        fun writeChannel(file: File): io.ktor.utils.io.m0_2 {
            val defaultDispatcher = DispatcherHolder.defaultDispatcher
            val ioContext = IoScheduler.instance
            val context = CoroutineContexts.combine(CoroutineNameElement("file-writer"), ioContext)
            val block = CoroutineBlock(file, null, 12)
            val channel = io.ktor.utils.io.m_2()
            val writer = WriterBlock(25, block, channel, null)
            // The handler registered with onCompletion receives the channel, which ties the
            // channel to the end of the launched job. The returned value bundles the channel with
            // a JobWrapper around that job.
            val job = Builders.launch(GlobalScopeRef.instance, context, null, writer, 2)
            job.onCompletion(io.ktor.utils.io.i0_2(channel, 1))
            val jobWrapper = JobWrapper(job, null, 1)
            return io.ktor.utils.io.m0_2(channel, jobWrapper)
        }

        // Emits one node from ColumnFactory and runs content inside it, so content's children
        // attach under that node. Bits in defaults mark the parameters the caller left out: bit 0
        // for modifier and bit 2 for alignment.
        @JvmStatic
        fun column(
            modifier: ElementModifier?,
            alignment: Int,
            content: ComposableLambda,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int
        ) {
            var currentModifier = modifier
            var currentAlignment = alignment
            composer.startRestartGroup(-1883910253)
            val modifierDefault = defaults and 1
            // Each parameter takes a three-bit slot in the flags: 4 means changed, 2 means same,
            // and a defaulted modifier forces 6. Slot 0 sits in bits 1 to 3, which leaves bit 0
            // for forced recomposition.
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else {
                (if (composer.changed(modifier)) 4 else 2) or changed
            }
            val dirtyWithSlot = dirty or 0x30
            val alignmentDefault = defaults and 4
            // A defaulted alignment forces 0x1b0. Otherwise its slot gets 256 when changedInt
            // reports a change and 128 when it does not.
            val skipFlags = if (alignmentDefault != 0) {
                dirty or 0x1b0
            } else {
                (if (composer.changedInt(alignment)) 256 else 128) or dirtyWithSlot
            }
            // Mask 0x493 keeps bit 0 and the same bit of each of slots 0 to 3. Skipping needs all
            // of those slot bits set and bit 0 clear, and the composer must also allow skipping.
            if ((skipFlags and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = BaseModifier.INSTANCE
                }
                if (alignmentDefault != 0) {
                    currentAlignment = 0
                }
                val factory = ColumnFactory.INSTANCE
                composer.startReplaceableGroup(578571862)
                composer.startReplaceableGroup(-548224868)
                // Node emission needs a NodeApplier. With any other applier, invalidApplier is
                // reported and a NullPointerException is thrown, so the column cannot be placed in
                // a different node tree.
                if (composer.applier !is NodeApplier) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                // On first insertion the node is created from the factory, and later passes reuse
                // it. Then the modifier, a primary alignment built from the resolved value, and a
                // secondary alignment fixed at 0 are pushed through their setters.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, currentModifier, ColumnSetters.modifier)
                RuntimeHelpers.updateNode(composer, PrimaryAlignment(currentAlignment), ColumnSetters.alignment)
                RuntimeHelpers.updateNode(composer, SecondaryAlignment(0), ColumnSetters.crossAlignment)
                // 54 is passed as content's own changed flags.
                content.invoke(ColumnScopeImpl.INSTANCE, composer, 54)
                // Closes the node first, then the two replaceable groups opened earlier, in
                // reverse order. Every start in this method must be matched by exactly one end.
                composer.end(true)
                composer.end(false)
                composer.end(false)
            }
            // When the composer returns a scope, its block records the resolved modifier and
            // alignment together with the original changed and defaults, so a later recomposition
            // calls column again with those values.
            composer.endRestartGroup()?.block =
                ColumnRestart(currentModifier, currentAlignment, content, changed, defaults, 0)
        }

        // Shows one dialog per back-stack entry that is at least STARTED. It keeps the remembered
        // list of visible entries, their lifecycle effects and the in-progress transitions in step
        // with the navigator's state flows.
        @JvmStatic
        fun dialogHost(navigator: DialogNavigation, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(294589392)
            // The body runs unless the navigator slot reads same, bit 0 is clear and the composer
            // allows skipping. Masking with 3 looks only at bit 0 and the low bit of that slot.
            if ((((if (composer.changedInstance(navigator)) 4 else 2) or changed) and 3) != 2 || !composer.isSkipping()) {
                val saveableStateHolder = SaveableStates.rememberHolder(composer)
                val backStackState = RuntimeHelpers.collectAsState(navigator.state().backStack, composer, 0)
                val backStack = backStackState.value as List<*>
                val inspecting = composer.consume(InspectionLocals.LOCAL_INSPECTION_MODE) as Boolean
                val backStackChanged = composer.changed(backStack)
                var visibleEntries = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The visible list is rebuilt when the back stack changes and on the first pass.
                // Only entries whose lifecycle state compares at or above STARTED are kept, while
                // inspection mode keeps every entry. The same StateList object then stays
                // remembered until the next rebuild.
                if (backStackChanged || visibleEntries === empty) {
                    val list = StateList()
                    visibleEntries = list
                    val started = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as BackStackEntry
                        if (inspecting || entry.lifecycleHolder.registry.d.compareTo(androidx.lifecycle.q_2.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    list.addAll(started)
                    composer.updateRememberedValue(visibleEntries)
                }
                val dialogEntries = visibleEntries as StateList
                // Lifecycle effects are installed for every entry of the current back stack, not
                // just the visible ones, and each effect is given the visible list to act on.
                populateVisibleEntries(dialogEntries, backStackState.value as List<*>, composer, 0)
                val transitionState = RuntimeHelpers.collectAsState(navigator.state().transitionsInProgress, composer, 0)
                // The transitioning list is created once and never rebuilt here. The same instance
                // is shared by each dialog's content lambda and by the transition effect.
                var transitioningValue = composer.rememberedValue()
                if (transitioningValue === empty) {
                    transitioningValue = StateList()
                    composer.updateRememberedValue(transitioningValue)
                }
                val transitioning = transitioningValue as StateList
                composer.startReplaceGroup(-367418626)
                // Dialogs are emitted in list order inside a single replace group, because their
                // number changes from pass to pass.
                val iterator = dialogEntries.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as BackStackEntry
                    val destination = entry.destination as DialogDestination
                    // An entry's dismiss callback is remembered and replaced only when the
                    // navigator or that entry instance changes.
                    val entryChanged = composer.changedInstance(navigator) or composer.changedInstance(entry)
                    var onDismiss = composer.rememberedValue()
                    if (entryChanged || onDismiss === empty) {
                        onDismiss = DismissCallback(1, navigator, entry)
                        composer.updateRememberedValue(onDismiss)
                    }
                    Dialogs.dialog(
                        onDismiss as Function0<*>,
                        destination.dialogProperties,
                        ComposableLambdas.composableLambda(
                            1129586364,
                            composer,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c_2(
                                entry, navigator, saveableStateHolder, transitioning, destination, 1
                            )
                        ),
                        composer,
                        384
                    )
                }
                composer.end(false)
                val transitions = transitionState.value as Set<*>
                val transitionsChanged = composer.changed(transitionState) or composer.changedInstance(navigator)
                var effect = composer.rememberedValue()
                val transitioningEntries: StateList
                // The transition effect is rebuilt when the transition state or the navigator
                // changes. It is launched keyed by the current transition set and the
                // transitioning list.
                if (!transitionsChanged && effect !== empty) {
                    transitioningEntries = transitioning
                } else {
                    transitioningEntries = transitioning
                    val transitionEffect = TransitionEffect(transitionState, navigator, transitioningEntries, null, 9)
                    composer.updateRememberedValue(transitionEffect)
                    effect = transitionEffect
                }
                RuntimeHelpers.launchedEffectWithKeys(transitions, transitioningEntries, effect as Function2<*, *, *>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures navigator and changed, so the host can be recomposed on
            // its own.
            composer.endRestartGroup()?.block = RestartBlock(changed, 24, navigator)
        }

        // Emits a single childless node from EmptyNodeFactory with no setters applied. It skips
        // only when changed is 0 and the composer allows skipping, so any nonzero changed forces
        // the body to run.
        @JvmStatic
        fun emptyNode(changed: Int, composer: ComposerImpl) {
            composer.startRestartGroup(1257244356)
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val defaultValue = NodeDefaults.value
                composer.startReplaceableGroup(-1115894518)
                composer.startReplaceableGroup(1886828752)
                if (composer.applier !is NodeApplier) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(EmptyNodeFactory(0, 1))
                } else {
                    composer.useNode()
                }
                composer.end(true)
                composer.end(false)
                composer.end(false)
            }
            composer.endRestartGroup()?.block = EmptyNodeRestart(changed)
        }

        // Hosts an ad inside a view interop node. For each call position it remembers a coroutine
        // scope, an ad loader, a status text state and a job slot. The ad view itself comes from
        // AdViewFactory, which receives all of these along with the arguments.
        @JvmStatic
        fun adView(
            modifier: UiModifier,
            uniqueAdSlot: UniqueAdSlot,
            config: AdConfig?,
            screen: AdScreen,
            label: String,
            height: Float,
            debugText: String,
            onAdEvent: Function1<*, *>,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-1690877957)
            // modifier, uniqueAdSlot, label and onAdEvent are compared on every pass. config,
            // screen, height and debugText are compared only when the caller's changed bits for
            // their slot are zero; otherwise the caller's bits are kept.
            var dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
                (if (composer.changed(uniqueAdSlot)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(config)) 256 else 128)
            }
            var dirty2 = (if ((changed and 0xc00) == 0) {
                dirty or (if (composer.changedInstance(screen)) 2048 else 1024)
            } else {
                dirty
            }) or (if (composer.changed(label)) 16384 else 8192)
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedFloat(height)) 131072 else 65536)
            }
            val dirty3 = (if ((0x180000 and changed) == 0) {
                dirty2 or (if (composer.changed(debugText)) 1048576 else 524288)
            } else {
                dirty2
            }) or (if (composer.changedInstance(onAdEvent)) 8388608 else 4194304)
            // Passes bit 0, together with whether the masked flags differ from 0x492492, which is
            // the value when every checked slot reads same.
            if (composer.shouldExecute(dirty3 and 1, (0x492493 and dirty3) != 4793490)) {
                val adManager = composer.consume(AdLocals.LOCAL_AD_MANAGER) as AdManager
                val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
                var scopeValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (scopeValue === empty) {
                    scopeValue = RuntimeHelpers.compositionScope(EmptyContext.INSTANCE, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as Scope
                // The loader is created from the AdManager only on the first pass and is then
                // kept, even if a different AdManager is provided later.
                var loaderValue = composer.rememberedValue()
                if (loaderValue === empty) {
                    loaderValue = adManager.loaderProvider.createLoader()
                    composer.updateRememberedValue(loaderValue)
                }
                val adLoader = loaderValue as AdLoader
                var statusValue = composer.rememberedValue()
                if (statusValue === empty) {
                    statusValue = RuntimeHelpers.mutableStateOf("")
                    composer.updateRememberedValue(statusValue)
                }
                val status = statusValue as MutableState
                // jobRef is a fresh holder on each pass, filled from the remembered slot. It is
                // shared by the disposal callback and the view factory, so both work with the same
                // reference.
                val jobRef = Ref.ObjectRef<Job?>()
                var jobValue = composer.rememberedValue()
                if (jobValue === empty) {
                    jobValue = null
                    composer.updateRememberedValue(null)
                }
                jobRef.element = jobValue as Job?
                RuntimeHelpers.disposableEffect(uniqueAdSlot.key, JobCancellation(jobRef, 3), composer)
                val viewModifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                )
                // The height updater is rebuilt when the height slot reads changed (bits 0x70000
                // equal 131072) or the density changes, so a new height reaches the view through a
                // fresh update lambda.
                val heightChanged = ((dirty3 and 0x70000) == 131072) or composer.changed(density)
                var update = composer.rememberedValue()
                if (heightChanged || update === empty) {
                    update = HeightUpdater(height, density, 3)
                    composer.updateRememberedValue(update)
                }
                // The view modifier is derived from modifier with a fill fraction of 1.0. The
                // interop call receives the update lambda, that modifier and the factory.
                androidx.compose.ui.viewinterop.a.b(
                    update as Function1<*, *>,
                    viewModifier,
                    AdViewFactory(uniqueAdSlot, jobRef, adLoader, scope, label, config, screen, debugText, density, onAdEvent, status),
                    composer,
                    0,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block =
                AdViewRestart(modifier, uniqueAdSlot, config, screen, label, height, debugText, onAdEvent, changed)
        }

        // For each entry in entries, a remembered effect built from the entry, inspection mode and
        // the visible list is registered as a disposable effect on that entry's lifecycle
        // registry. The effect is rebuilt when inspection mode, the visible list instance or the
        // entry instance changes.
        @JvmStatic
        fun populateVisibleEntries(visible: List<*>?, entries: Collection<*>, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1537894851)
            // Skips when both parameter slots read same with bit 0 clear (masked value 18) and
            // skipping is allowed.
            if ((((if (composer.changedInstance(visible)) 4 else 2) or changed or
                    (if (composer.changedInstance(entries)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val inspecting = composer.consume(InspectionLocals.LOCAL_INSPECTION_MODE) as Boolean
                for (item in entries) {
                    val entry = item as BackStackEntry
                    val registry = entry.lifecycleHolder.registry
                    val keysChanged = composer.changedBoolean(inspecting) or composer.changedInstance(visible) or
                        composer.changedInstance(entry)
                    var effect = composer.rememberedValue()
                    if (keysChanged || effect === ComposerConstants.EMPTY) {
                        effect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2(
                            entry, inspecting, visible, 3
                        )
                        composer.updateRememberedValue(effect)
                    }
                    RuntimeHelpers.disposableEffect(registry, effect as Function1<*, *>, composer)
                }
            }
            composer.endRestartGroup()?.block = EntriesRestart(visible, changed, 8, entries)
        }

        // Lays out the right side of a row inside a box. The box shows a logo when one is present,
        // otherwise a column whose content depends on the type of rightState.content. In both
        // cases it also holds an alarm button pinned to the top end.
        @JvmStatic
        fun rightContent(modifier: UiModifier, rightState: RightState, onAlarmTap: Function1<*, *>, composer: ComposerImpl, changed: Int) {
            val logo = rightState.logo
            composer.startRestartGroup(1290038650)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(rightState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAlarmTap)) 256 else 128)
            }
            // Mask 0x93 covers bit 0 and the same bits of the three slots; a value of 146 means
            // all three are unchanged and nothing is forced.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val boxAlignment = Alignments.TOP_START
                // Each layout node here is emitted by hand in the same order: measure policy,
                // composition local map, composite key hash, then the materialized modifier.
                val boxPolicy = BoxLayout.measurePolicy(boxAlignment, false)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                RuntimeHelpers.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when the node is new or the remembered hash
                // differs, which avoids a setter call on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.updateNode(composer, boxModifier, setModifier)
                val emptyModifier = EmptyModifier.instance
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // With a logo, only the image and the alarm button are drawn, and the image is
                // aligned to the centre start of the box.
                if (logo != null) {
                    composer.startReplaceGroup(2109134740)
                    Logos.image(
                        androidx.compose.foundation.layout.a.m(boxScope.a(emptyModifier, Alignments.CENTER_START), 6f, 0.0f, 0.0f, 0.0f, 14),
                        logo,
                        composer,
                        0,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2109505531)
                    val columnModifier = androidx.compose.foundation.layout.d_2.p(boxScope.a(emptyModifier, boxAlignment), null, 3)
                    val horizontal = Alignments.COLUMN_HORIZONTAL
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.VERTICAL_DEFAULT, horizontal, composer, 48)
                    val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val columnLocalMap = composer.currentCompositionLocalMap()
                    val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materializedColumn, setModifier)
                    val content = rightState.content
                    // AnnotatedContent shows one styled text. ScoreContent shows optional top
                    // space of 6, a prefix and primary either inline or stacked, then an optional
                    // secondary with its detail and an optional note. TimeContent shows optional
                    // space of 10, a styled text and an optional subtitle. Any other content type
                    // ends in a thrown exception.
                    if (content is AnnotatedContent) {
                        composer.startReplaceGroup(1780092088)
                        styledText(content.text, null, TextWeight.EMPHASIS, composer, 384, 2)
                        composer.end(false)
                    } else if (content is ScoreContent) {
                        composer.startReplaceGroup(1780443008)
                        val primary = content.primary
                        val prefix = content.prefix
                        if (content.topSpacing) {
                            composer.startReplaceGroup(750169987)
                            LayoutHelpers.space(emptyModifier, 6f, composer, false)
                        } else {
                            // Else branches open and close an empty group, so either side of the
                            // conditional opens a replace group.
                            composer.startReplaceGroup(1777907208)
                            composer.end(false)
                        }
                        // Inline mode puts the prefix and primary in one row, with a space
                        // appended to the prefix. Stacked mode puts the prefix on its own line
                        // above the primary. A null or blank prefix is omitted, and a null primary
                        // is shown as a single space.
                        if (content.inline) {
                            composer.startReplaceGroup(1780587499)
                            val rowPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL_DEFAULT, Alignments.ROW_VERTICAL, composer, 0)
                            val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                            val rowLocalMap = composer.currentCompositionLocalMap()
                            val materializedRow = ModifierMaterializer.materialize(composer, emptyModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
                            RuntimeHelpers.updateNode(composer, rowLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                NodeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            RuntimeHelpers.updateNode(composer, materializedRow, setModifier)
                            if (prefix != null && !prefix.isBlank()) {
                                composer.startReplaceGroup(-681327957)
                                textLine(prefix + " ", null, 0L, TextWeight.EMPHASIS, true, composer, 27648, 6)
                            } else {
                                composer.startReplaceGroup(-684104565)
                            }
                            composer.end(false)
                            textLine(primary ?: " ", null, 0L, TextWeight.EMPHASIS, false, composer, 3072, 22)
                            composer.end(true)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1781379301)
                            if (prefix != null && !prefix.isBlank()) {
                                composer.startReplaceGroup(1781436806)
                                textLine(prefix, null, 0L, TextWeight.EMPHASIS, true, composer, 27648, 6)
                            } else {
                                composer.startReplaceGroup(1777907208)
                            }
                            composer.end(false)
                            textLine(primary ?: " ", null, 0L, TextWeight.EMPHASIS, false, composer, 3072, 22)
                            composer.end(false)
                        }
                        val secondary = content.secondary
                        // The detail is considered only when the secondary text is present and not
                        // blank, so a detail without a secondary is never shown.
                        if (secondary != null && !secondary.isBlank()) {
                            composer.startReplaceGroup(1782113226)
                            textLine(secondary, null, 0L, TextWeight.SECONDARY, true, composer, 27648, 6)
                            val detail = content.detail
                            if (detail != null && !detail.isBlank()) {
                                composer.startReplaceGroup(1782460333)
                                val detailModifier = androidx.compose.foundation.layout.a.m(emptyModifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                                textLine(detail, detailModifier, 0L, null, true, composer, 24624, 12)
                            } else {
                                composer.startReplaceGroup(1777907208)
                            }
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1777907208)
                        }
                        composer.end(false)
                        val note = content.note
                        // The note uses the theme's tertiary text colour, which is read from
                        // ThemeLocals at this point.
                        if (note != null && !note.isBlank()) {
                            composer.startReplaceGroup(1782860326)
                            val noteModifier = androidx.compose.foundation.layout.a.m(emptyModifier, 0.0f, 2f, 0.0f, 0.0f, 13)
                            val weight = TextWeight.SECONDARY
                            textLine(
                                note,
                                noteModifier,
                                (composer.consume(ThemeLocals.LOCAL_THEME) as AppTheme).colors.tertiaryText,
                                weight,
                                false,
                                composer,
                                3120,
                                16
                            )
                        } else {
                            composer.startReplaceGroup(1777907208)
                        }
                        composer.end(false)
                        composer.end(false)
                    } else {
                        if (content !is TimeContent) {
                            throw com.google.android.gms.measurement.internal.a.j(750159647, composer, false)
                        }
                        composer.startReplaceGroup(1783309268)
                        if (content.topSpacing) {
                            composer.startReplaceGroup(1783343399)
                            LayoutHelpers.space(emptyModifier, 10f, composer, false)
                        } else {
                            composer.startReplaceGroup(1777907208)
                            composer.end(false)
                        }
                        styledText(content.text, null, TextWeight.EMPHASIS, composer, 384, 2)
                        val subtitle = content.subtitle
                        if (subtitle != null && !subtitle.isBlank()) {
                            composer.startReplaceGroup(1783689111)
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, 2f))
                            val weight = TextWeight.DEFAULT
                            textLine(
                                subtitle,
                                null,
                                (composer.consume(ThemeLocals.LOCAL_THEME) as AppTheme).colors.secondaryText,
                                weight,
                                false,
                                composer,
                                3072,
                                18
                            )
                        } else {
                            composer.startReplaceGroup(1777907208)
                        }
                        composer.end(false)
                        composer.end(false)
                    }
                    composer.end(true)
                    composer.end(false)
                }
                // The flags (dirty shl 3) and 0x1c00 move onAlarmTap's slot from bits 7 to 9 up to
                // bits 10 to 12, matching its position as the fourth argument. A changed value of
                // 256 becomes 2048.
                CommonHelpers.alarmButton(
                    boxScope.a(androidx.compose.foundation.layout.a.f(emptyModifier, 10f, -10f), Alignments.TOP_END),
                    0.0f,
                    rightState.alarm,
                    onAlarmTap,
                    composer,
                    (dirty shl 3) and 0x1c00,
                    2
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = RestartBlocks(changed, 10, modifier, rightState, onAlarmTap)
        }

        // Renders StyledText at 12.5 sp with a 15.5 sp line height in the theme's primary text
        // colour. Bit 1 of defaults means modifier was omitted, and EmptyModifier is used in its
        // place.
        @JvmStatic
        fun styledText(text: StyledText?, modifier: UiModifier?, weight: TextWeight?, composer: ComposerImpl, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1370700362)
            val baseDirty = changed or (if (composer.changed(text)) 4 else 2)
            val modifierDefault = defaults and 2
            val dirty: Int
            var currentModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = baseDirty or 0x30
                currentModifier = modifier
            } else {
                currentModifier = modifier
                dirty = baseDirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // Mask 0x93 with value 146 means the text and modifier slots read same and nothing is
            // forced.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.instance
                }
                // The text and modifier slots pass through unchanged in bits 0x0e and 0x70; the
                // other flag bits are fixed.
                MaterialText.annotated(
                    text,
                    currentModifier,
                    (composer.consume(ThemeLocals.LOCAL_THEME) as AppTheme).colors.primaryText,
                    TextUnits.sp(12.5),
                    weight,
                    0L,
                    null,
                    TextUnits.sp(15.5),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    (dirty and 0x70) or ((dirty and 0xe) or 0x6000) or 0x180000,
                    3120,
                    513960
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = RestartBlocks(text, currentModifier, weight, changed, defaults, 11)
        }

        // Draws one line of text at 12.5 sp with a 15.5 sp line height. The defaults bits are 2
        // for modifier, 4 for color, 8 for weight and 16 for alternate. Omitted values become
        // EmptyModifier, the theme's primary text colour, TextWeight.DEFAULT and false. alternate
        // selects TextHelpers.styledLine instead of Texts.text.
        @JvmStatic
        fun textLine(
            text: String,
            modifier: UiModifier?,
            color: Long,
            weight: TextWeight?,
            alternate: Boolean,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int
        ) {
            var currentColor = color
            var currentAlternate = alternate
            composer.startRestartGroup(-122689531)
            var dirty = (if (composer.changed(text)) 4 else 2) or changed
            val modifierDefault = defaults and 2
            var currentModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                currentModifier = modifier
            } else if ((changed and 0x30) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                currentModifier = modifier
            }
            // A defaulted color never counts as changed: its slot reads 128 whatever value is
            // passed.
            val colorFlag = if ((defaults and 4) == 0 && composer.changedLong(color)) 256 else 128
            var dirty2 = dirty or colorFlag
            val weightDefault = defaults and 8
            var currentWeight: TextWeight?
            if (weightDefault != 0) {
                dirty2 = dirty2 or 0xc00
                currentWeight = weight
            } else if ((changed and 0xc00) == 0) {
                currentWeight = weight
                dirty2 = dirty2 or (if (composer.changed(weight)) 2048 else 1024)
            } else {
                currentWeight = weight
            }
            val alternateDefault = defaults and 0x10
            if (alternateDefault != 0) {
                dirty2 = dirty2 or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedBoolean(alternate)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                // When bit 0 of changed is set and the defaults are still valid, the defaults
                // group is skipped and the passed values are used as they are. Otherwise each
                // omitted parameter is resolved here.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirty2 = if ((defaults and 4) != 0) dirty2 and 0x380.inv() else dirty2
                } else {
                    currentModifier = if (modifierDefault != 0) EmptyModifier.instance else currentModifier
                    // Clearing the color slot (0x380) after resolving the colour from the theme
                    // stops the caller's colour bits from describing a value the caller did not
                    // supply.
                    if ((defaults and 4) != 0) {
                        currentColor = (composer.consume(ThemeLocals.LOCAL_THEME) as AppTheme).colors.primaryText
                        dirty2 = dirty2 and 0x380.inv()
                    }
                    currentWeight = if (weightDefault != 0) TextWeight.DEFAULT else currentWeight
                    if (alternateDefault != 0) {
                        currentAlternate = false
                    }
                }
                composer.endDefaults()
                if (currentAlternate) {
                    composer.startReplaceGroup(-26401495)
                    // The arguments are reordered for styledLine, so their slots move: weight
                    // shifts down by 3 from bits 10-12 into bits 7-9, and color shifts up by 3
                    // from bits 7-9 into bits 10-12. A changed weight 2048 becomes 256, and a
                    // changed color 256 becomes 2048.
                    TextHelpers.styledLine(
                        text,
                        currentModifier,
                        currentWeight,
                        currentColor,
                        TextUnits.sp(12.5),
                        0,
                        TextUnits.sp(15.5),
                        false,
                        composer,
                        (dirty2 and 0xe) or 0xd86000 or (dirty2 and 0x70) or ((dirty2 shr 3) and 0x380) or ((dirty2 shl 3) and 0x1c00),
                        32
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-26139390)
                    // For Texts.text, weight keeps bits 10-12 and color moves up by 6 into bits
                    // 13-15, so a changed color 256 becomes 16384.
                    Texts.text(
                        text,
                        currentModifier,
                        TextUnits.sp(12.5),
                        currentWeight,
                        currentColor,
                        0,
                        TextUnits.sp(15.5),
                        0,
                        composer,
                        0xc00180 or (dirty2 and 0xe) or (dirty2 and 0x70) or (dirty2 and 0x1c00) or ((dirty2 shl 6) and 0xe000),
                        352
                    )
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block =
                TextRestart(text, currentModifier, currentColor, currentWeight, currentAlternate, changed, defaults)
        }

        // Copies the top-level fields into the renderer config. Each nested part is converted only
        // when present and yields null when missing, and nested entries go through
        // toRendererEntry.
        @JvmStatic
        fun toRendererConfig(
            model: com.moloco.sdk.internal.ortb.model.t_2
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0_2 {
            val mediaModel = model.i
            val buttonModel = model.f
            val closeModel = model.g
            val progressModel = model.h
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0_2(
                mediaModel?.a,
                model.b,
                model.c,
                model.a,
                model.d,
                mediaModel?.b,
                if (buttonModel != null) {
                    l0_2(
                        buttonModel.a,
                        buttonModel.b,
                        buttonModel.c,
                        buttonModel.d,
                        buttonModel.e?.let { toRendererEntry(it) },
                        buttonModel.f,
                        buttonModel.g
                    )
                } else {
                    null
                },
                if (closeModel != null) {
                    j0_2(closeModel.a, closeModel.b, closeModel.c?.let { toRendererEntry(it) })
                } else {
                    null
                },
                if (progressModel != null) {
                    // Each missing progress field falls back to a fixed value: the two strings,
                    // then 12 and 9.
                    n0_2(
                        progressModel.a,
                        progressModel.b ?: "#FFFFFF00",
                        progressModel.c ?: "#FF888888",
                        progressModel.d ?: 12,
                        progressModel.e ?: 9
                    )
                } else {
                    null
                }
            )
        }

        // Keeps model.a and replaces the item list with each item's a field. A null list becomes
        // an empty list, so the result never holds null there.
        @JvmStatic
        fun toRendererEntry(
            model: com.moloco.sdk.internal.ortb.model.z_2
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k0_2 {
            val items = model.b
            val list = items?.map { (it as h0_2).a }
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k0_2(model.a, list ?: emptyList())
        }

        // Bit 0 of defaults replaces alignment with Alignments.CONTENT_DEFAULT, and bit 1 replaces
        // padding with the same inset on all four sides. The resolved pair is captured by the
        // returned lambda, which is built inside a replaceable group.
        @JvmStatic
        fun alignedContent(alignment: Alignment?, padding: Insets?, composer: ComposerImpl, defaults: Int): ComposableLambda {
            var currentAlignment = alignment
            var currentPadding = padding
            composer.startReplaceableGroup(-1318345093)
            if ((defaults and 1) != 0) {
                currentAlignment = Alignments.CONTENT_DEFAULT
            }
            if ((defaults and 2) != 0) {
                val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.a
                currentPadding = Insets(inset, inset, inset, inset)
            }
            val lambda = ComposableLambdas.composableLambdaInstance(
                -903645392,
                composer,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h_2(currentAlignment, currentPadding)
            )
            composer.end(false)
            return lambda
        }

        // Builds the player box. It starts the view model through a launched effect and collects
        // playback and mute state. It also remembers the controls-visible flag, the progress and
        // setting states, and the callbacks that reach the view model. It then draws the player,
        // followed by each optional overlay slot that is non-null.
        @JvmStatic
        fun linearAdPlayer(
            viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2?,
            onClick: Function0<*>?,
            modifier: UiModifier?,
            muteButton: Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>?,
            progressOverlay: Function4<Any?, Any?, Any?, Any?, Any?>?,
            privacyIcon: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>?,
            replayButton: Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>?,
            viewConfig: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2?,
            onShouldReplay: Function0<*>,
            composer: ComposerImpl,
            changed: Int
        ) {
            val slotFlags = 6
            composer.startRestartGroup(-1913678167)
            // Every parameter except modifier is compared on each pass; modifier's slot keeps
            // whatever the caller passed in changed.
            val dirty = changed or (if (composer.changed(viewModel)) 4 else 2) or (if (composer.changed(onClick)) 32 else 16) or
                (if (composer.changed(muteButton)) 2048 else 1024) or (if (composer.changed(progressOverlay)) 16384 else 8192) or
                (if (composer.changed(privacyIcon)) 131072 else 65536) or (if (composer.changed(replayButton)) 1048576 else 524288) or
                (if (composer.changed(viewConfig)) 8388608 else 4194304) or (if (composer.changed(onShouldReplay)) 67108864 else 33554432)
            // 0x2492493 with value 38347922 (0x2492492) means bit 0 is clear and every slot,
            // modifier's included, reads same.
            if ((dirty and 0x2492493) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val linearClass = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2::class.java
                composer.startReplaceableGroup(1664827545)
                val viewModelChanged = composer.changed(viewModel)
                var startValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The start effect is rebuilt when viewModel changes, but launchedEffect is keyed
                // by Unit.
                if (viewModelChanged || startValue === empty) {
                    startValue = PlayerStartEffect(viewModel, null, 19)
                    composer.updateRememberedValue(startValue)
                }
                val startEffect = startValue as Function2<*, *, *>
                composer.end(false)
                RuntimeHelpers.launchedEffect(composer, Unit, startEffect)
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.rememberMeasurePolicy(Alignments.TOP_START, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
                val layoutDirection = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
                val viewConfiguration = composer.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
                val factory = NodeSetters.constructor
                // The box node gets its measure policy, density and layout direction through
                // setters, then its view configuration and modifier through the materializer call.
                val skippableUpdate = LayoutModifiers.materializerOf(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.reusing = false
                RuntimeHelpers.updateNode(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, density, NodeSetters.setDensity)
                RuntimeHelpers.updateNode(composer, layoutDirection, NodeSetters.setLayoutDirection)
                skippableUpdate.invoke(
                    com.google.android.gms.measurement.internal.a.c(composer, viewConfiguration, NodeSetters.setViewConfiguration, composer),
                    composer,
                    Integer.valueOf(0)
                )
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // viewModel must be non-null by this point, because the !! throws
                // NullPointerException for a null value.
                val playbackState = RuntimeHelpers.collectAsState(viewModel!!.D, composer, 0)
                val mutedState = RuntimeHelpers.collectAsState(viewModel.B, composer, 0)
                composer.startReplaceableGroup(1087103523)
                // The three states below are created on the first pass only and keep their values
                // across recompositions. None of them is reset when viewModel changes.
                var visibleValue = composer.rememberedValue()
                if (visibleValue === empty) {
                    visibleValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(visibleValue)
                }
                val controlsVisible = visibleValue as MutableState
                composer.end(false)
                composer.startReplaceableGroup(1087106315)
                var progressValue = composer.rememberedValue()
                if (progressValue === empty) {
                    progressValue = RuntimeHelpers.mutableStateOf(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m_2.a
                    )
                    composer.updateRememberedValue(progressValue)
                }
                val progressState = progressValue as MutableState
                composer.end(false)
                composer.startReplaceableGroup(1087112304)
                var settingValue = composer.rememberedValue()
                if (settingValue === empty) {
                    settingValue = RuntimeHelpers.mutableStateOf(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2(true)
                    )
                    composer.updateRememberedValue(settingValue)
                }
                val playerSetting = settingValue as MutableState
                composer.end(false)
                val playerText = viewModel.F
                val playerFlag = viewModel.E
                val setting = playerSetting.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2
                val playback = playbackState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2
                val muted = mutedState.value as Boolean
                composer.startReplaceableGroup(1087122634)
                // Each callback is remembered and rebuilt when viewModel or the state it captures
                // changes, so the player never holds a callback bound to an old view model.
                val visibleChanged = composer.changed(viewModel) or composer.changed(controlsVisible)
                var visibilityCallback = composer.rememberedValue()
                if (visibleChanged || visibilityCallback === empty) {
                    visibilityCallback = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e_2(
                        viewModel, controlsVisible, 0
                    )
                    composer.updateRememberedValue(visibilityCallback)
                }
                val onVisibilityChange = visibilityCallback as Function1<*, *>
                composer.end(false)
                composer.startReplaceableGroup(1087126542)
                val callbackChanged = composer.changed(viewModel)
                var playerCallback = composer.rememberedValue()
                if (callbackChanged || playerCallback === empty) {
                    playerCallback = PlayerCallback(viewModel, 14)
                    composer.updateRememberedValue(playerCallback)
                }
                val onPlayerEvent = playerCallback as Function1<*, *>
                composer.end(false)
                composer.startReplaceableGroup(1087134824)
                val progressChanged = composer.changed(viewModel) or composer.changed(progressState)
                var progressCallback = composer.rememberedValue()
                if (progressChanged || progressCallback === empty) {
                    progressCallback = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e_2(
                        viewModel, progressState, 1
                    )
                    composer.updateRememberedValue(progressCallback)
                }
                val onProgressChange = progressCallback as Function1<*, *>
                composer.end(false)
                composer.startReplaceableGroup(1087138431)
                val errorChanged = composer.changed(viewModel)
                var errorRef = composer.rememberedValue()
                val visibleHolder: State
                val progressHolder: State
                if (!errorChanged && errorRef !== empty) {
                    visibleHolder = controlsVisible
                    progressHolder = progressState
                } else {
                    progressHolder = progressState
                    visibleHolder = controlsVisible
                    // onError is a bound reference to viewModel's onError and is rebuilt only when
                    // viewModel changes.
                    errorRef = BoundMethodRef(
                        1,
                        viewModel,
                        linearClass,
                        "onError",
                        "onError(Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/internal/errors/VastAdShowError;)V",
                        0,
                        11
                    )
                    composer.updateRememberedValue(errorRef)
                }
                val onErrorFunction = errorRef as KFunction<*>
                composer.end(false)
                val onError = onErrorFunction as Function1<*, *>
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val fillModifier = boxScope.b()
                composer.startReplaceableGroup(1087142612)
                val clickChanged = composer.changed(onClick) or composer.changed(viewModel)
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    // The click handler is a coroutine block over onClick and viewModel. It is
                    // attached to the box-filling modifier through PointerInput.withHandler.
                    clickValue = CoroutineBlock(24, onClick, viewModel, null)
                    composer.updateRememberedValue(clickValue)
                }
                val clickHandler = clickValue as Function2<*, *, *>
                composer.end(false)
                // Only viewConfig's slot bits (0x1c00000) are passed to the player; everything
                // else is supplied as fresh values.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n0_2.a(
                    playerText,
                    playerFlag,
                    setting,
                    playback,
                    muted,
                    onVisibilityChange,
                    onPlayerEvent,
                    viewConfig,
                    onProgressChange,
                    onError,
                    PointerInput.withHandler(fillModifier, clickHandler),
                    composer,
                    dirty and 0x1c00000
                )
                composer.startReplaceableGroup(1087152169)
                // The replay button receives the visible flag, the progress value and a toggle
                // over the setting state. ((dirty shr 12) and 0xe000) moves onShouldReplay's slot
                // from bit 25 to bit 13, its fifth position, so 33554432 becomes 8192.
                if (replayButton != null) {
                    composer.startReplaceableGroup(1376164556)
                    val settingChanged = composer.changed(playerSetting)
                    var toggleValue = composer.rememberedValue()
                    if (settingChanged || toggleValue === empty) {
                        toggleValue = StateToggle(playerSetting, 2)
                        composer.updateRememberedValue(toggleValue)
                    }
                    val onToggle = toggleValue as Function1<*, *>
                    composer.end(false)
                    val visible = visibleHolder.value as Boolean
                    replayButton.invoke(
                        boxScope,
                        visible,
                        progressHolder.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2,
                        onToggle,
                        onShouldReplay,
                        composer,
                        ((dirty shr 12) and 0xe000) or 0xc06
                    )
                }
                composer.end(false)
                // Controls count as shown when the visible flag is true or the progress value is
                // not an l_2, and that result feeds the mute button.
                val showsProgress = progressHolder.value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l_2
                val controlsShown = visibleHolder.value as Boolean || !showsProgress
                composer.startReplaceableGroup(1087171337)
                if (muteButton != null) {
                    val shown: Boolean = controlsShown
                    val isMuted = mutedState.value as Boolean
                    composer.startReplaceableGroup(1376183992)
                    val progressCallbackChanged = composer.changed(viewModel)
                    var viewModelCallback = composer.rememberedValue()
                    if (progressCallbackChanged || viewModelCallback === empty) {
                        viewModelCallback = ViewModelCallback(viewModel, 16)
                        composer.updateRememberedValue(viewModelCallback)
                    }
                    val onViewModelEvent = viewModelCallback as Function2<*, *, *>
                    composer.end(false)
                    composer.startReplaceableGroup(1376189411)
                    val muteChanged = composer.changed(viewModel)
                    var muteRef = composer.rememberedValue()
                    if (muteChanged || muteRef === empty) {
                        val reference = BoundMethodRef(1, viewModel, linearClass, "onMuteChange", "onMuteChange(Z)V", 0, 12)
                        composer.updateRememberedValue(reference)
                        muteRef = reference
                    }
                    val onMuteChange = muteRef as KFunction<*>
                    composer.end(false)
                    muteButton.invoke(boxScope, shown, isMuted, onViewModelEvent, onMuteChange, composer, slotFlags)
                }
                composer.end(false)
                composer.startReplaceableGroup(1087179946)
                if (progressOverlay != null) {
                    val visible = visibleHolder.value as Boolean
                    progressOverlay.invoke(
                        boxScope,
                        visible,
                        progressHolder.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2,
                        composer,
                        slotFlags
                    )
                }
                composer.end(false)
                composer.startReplaceableGroup(1087182738)
                // The privacy state flow is collected only inside this branch, so nothing
                // subscribes to it when privacyIcon is null.
                if (privacyIcon != null) {
                    val privacyState = RuntimeHelpers.collectAsState(viewModel.K, composer, 0).value
                        as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2
                    composer.startReplaceableGroup(1376198609)
                    val displayedChanged = composer.changed(viewModel)
                    var displayedRef = composer.rememberedValue()
                    if (displayedChanged || displayedRef === empty) {
                        val reference = com.moloco.sdk.internal.publisher.nativead.b_2(
                            0, viewModel, linearClass, "onVastPrivacyIconDisplayed", "onVastPrivacyIconDisplayed()V", 0, 10
                        )
                        composer.updateRememberedValue(reference)
                        displayedRef = reference
                    }
                    val onDisplayed = displayedRef as KFunction<*>
                    composer.end(false)
                    composer.startReplaceableGroup(1376200365)
                    val clickRefChanged = composer.changed(viewModel)
                    var clickRef = composer.rememberedValue()
                    if (clickRefChanged || clickRef === empty) {
                        val reference = com.moloco.sdk.internal.publisher.nativead.b_2(
                            0, viewModel, linearClass, "onVastPrivacyIconClick", "onVastPrivacyIconClick()V", 0, 11
                        )
                        composer.updateRememberedValue(reference)
                        clickRef = reference
                    }
                    val onPrivacyClick = clickRef as KFunction<*>
                    composer.end(false)
                    privacyIcon.invoke(boxScope, privacyState, onDisplayed, onPrivacyClick, composer, slotFlags)
                }
                com.google.android.gms.measurement.internal.a.u(composer, false, false, false, true)
                composer.end(false)
                composer.end(false)
            }
            composer.endRestartGroup()?.block =
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2(
                    viewModel, onClick, modifier, muteButton, progressOverlay, privacyIcon, replayButton, viewConfig, onShouldReplay, changed
                )
        }

        // Clears S, then sets U to false only if it still holds null, so an earlier value is not
        // overwritten, and drops U. It then finishes the activity held by T if that activity is
        // still alive, and clears T.
        @JvmStatic
        fun closeFullscreenAd() {
            FullscreenWebviewActivity.S.clear()
            val resultState = FullscreenWebviewActivity.U
            if (resultState != null) {
                resultState.compareAndSet(null, false)
            }
            FullscreenWebviewActivity.U = null
            val activity: Activity? = FullscreenWebviewActivity.T.get()
            // The activity is finished only when it is neither finishing nor destroyed, so a
            // second call does not finish it again.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
            FullscreenWebviewActivity.T.clear()
        }

        // Only direct children are searched, and the first DrawContainerView found is returned.
        // Otherwise a new one is created with the group's context and appended, so repeated calls
        // reuse it.
        @JvmStatic
        fun findOrCreateContainer(group: ViewGroup): DrawContainerView {
            val childCount = group.childCount
            for (index in 0 until childCount) {
                val child = group.getChildAt(index)
                if (child is DrawContainerView) {
                    return child
                }
            }
            val container = DrawContainerView(group.context)
            group.addView(container)
            return container
        }

        // Returns view itself when it is a ViewGroup, otherwise the nearest ancestor that is one.
        @JvmStatic
        fun findParentViewGroup(view: View): ViewGroup {
            var current: Any = view
            while (current !is ViewGroup) {
                val parent = (current as View).parent
                // A null parent, or a parent that is not a View as at the top of a hierarchy, ends
                // the search with IllegalArgumentException.
                if (parent !is View) {
                    throw IllegalArgumentException(
                        "Couldn't find a valid parent for " + current +
                            ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                    )
                }
                current = parent
            }
            return current
        }

        // Reads the response body as the channel type, and the call's body must not be null.
        @JvmStatic
        suspend fun bodyAsChannel(response: ClientResponse): io.ktor.utils.io.t_2 {
            val call = response.call()
            val kClass = io.ktor.utils.io.t_2::class
            var type: KType? = null
            try {
                // When typeOf fails, the type stays null and only the class is passed in TypeInfo.
                type = typeOf<io.ktor.utils.io.t_2>()
            } catch (e: Throwable) {
            }
            val body = call.bodyNullable(TypeInfo(kClass, type))
            if (body == null) {
                throw NullPointerException("null cannot be cast to non-null type io.ktor.utils.io.ByteReadChannel")
            }
            return body as io.ktor.utils.io.t_2
        }

        // Decodes the body using the charset named by the response, or fallbackCharset when the
        // response names none. The decoder and the body source are then handed to d0_2.o.
        @JvmStatic
        suspend fun bodyAsText(response: ClientResponse, fallbackCharset: Charset): String {
            val charset = ContentTypes.charset(response)
            val decoder = (charset ?: fallbackCharset).newDecoder()
            val call = response.call()
            val kClass = ByteSource::class
            var type: KType? = null
            try {
                type = typeOf<ByteSource>()
            } catch (e: Throwable) {
            }
            val body = call.bodyNullable(TypeInfo(kClass, type))
            if (body == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlinx.io.Source")
            }
            val source = body as ByteSource
            return d0_2.o(decoder, source)
        }

        // Calls build on the backing set. An empty result is swapped for SetBuilder.EMPTY, so
        // every empty set shares that one instance, while a non-empty result returns the same
        // builder.
        @JvmStatic
        fun finishSetBuilder(builder: SetBuilder): SetBuilder {
            val backing = builder.backing
            backing.build()
            if (backing.size > 0) {
                return builder
            }
            return SetBuilder.EMPTY
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Joins the chunks into one array of totalLength bytes. buffers must hold at least that
        // many bytes, in order, or remove throws NoSuchElementException.
        @JvmStatic
        fun combineBuffers(totalLength: Int, buffers: ArrayDeque<ByteArray>): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            // A single chunk that already has the exact size is returned without copying.
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            val result = Arrays.copyOf(first, totalLength)
            // Example: totalLength 700 with chunks of 128, 512 and 2048. copyOf gives a 700-byte
            // array with the first 128 bytes filled. The 512 chunk is copied to offset 128, then
            // 60 bytes of the last chunk go to offset 640. An empty read leaves one 128-byte chunk
            // with totalLength 0, so copyOf produces length 0 and the loop is skipped.
            while (remaining > 0) {
                val buffer = buffers.remove()
                val count = Math.min(remaining, buffer.size)
                System.arraycopy(buffer, 0, result, totalLength - remaining, count)
                remaining -= count
            }
            return result
        }

        /** Runs every enricher concurrently and merges their non-null results into the request. */
        @JvmStatic
        suspend fun applyEnrichments(enrichers: ArrayList<Enricher>, request: AdRequest): AdRequest {
            // Each enricher runs in its own async on IoScheduler within Scopes.ioScope, and
            // awaitAll waits for all of them before any merge starts.
            val deferred = enrichers.map { enricher ->
                val scope = Scopes.ioScope
                val defaultDispatcher = DispatcherHolder.defaultDispatcher
                Builders.async(scope, IoScheduler.instance, CoroutineBlock(11, enricher, request, null), 2)
            }
            val results = CollectionOps.filterNotNull(Builders.awaitAll(deferred))
            val payload = request.payload
            val user = payload.user
            // The user and the user extension are created when missing, so the merge below has a
            // target to write into.
            if (user == null) {
                payload.user = UserInfo(UserExtension(null, null, null, null, null, null, 1023), 127)
            } else if (user.extension == null) {
                user.extension = UserExtension(null, null, null, null, null, null, 1023)
            }
            for (item in results) {
                val result = item as EnrichmentResult
                val userExtension = result.userExtension
                if (userExtension != null) {
                    val currentUser = payload.user
                    if (currentUser != null) {
                        val target = currentUser.extension
                        if (target != null) {
                            // Results are applied in enricher order, and each non-null field
                            // overwrites the current value, so a later result wins.
                            userExtension.source?.let { target.source = it }
                            userExtension.publisher?.let { target.publisher = it }
                            userExtension.segment?.let { target.segment = it }
                            userExtension.category?.let { target.category = it }
                            userExtension.cohort?.let { target.cohort = it }
                            userExtension.variant?.let { target.variant = it }
                            userExtension.attributes?.let { target.attributes = it }
                            userExtension.extras?.let { target.extras = it }
                            userExtension.label?.let { target.label = it }
                            // Tags are unioned with the existing ones through plusAll rather than
                            // replaced, with the existing tags first.
                            var tags = userExtension.tags
                            if (tags != null) {
                                val existing = target.tags
                                if (existing != null) {
                                    tags = plusAll(existing, tags)
                                }
                                target.tags = tags
                            }
                        }
                    }
                }
                val impressionExtension = result.impressionExtension
                if (impressionExtension != null) {
                    // Impression data goes only to the first impression, and only when that
                    // impression already has an extension; none is created here.
                    val impression = ListAccess.firstOrNull(payload.impressions) as Impression?
                    if (impression != null) {
                        val target = impression.extension
                        if (target != null) {
                            impressionExtension.segment?.let { target.segment = it }
                            impressionExtension.category?.let { target.category = it }
                            var tags: Set<String>? = impressionExtension.tags
                            // An empty tag set is treated as absent and leaves the impression tags
                            // unchanged.
                            if (tags!!.isEmpty()) {
                                tags = null
                            }
                            if (tags != null) {
                                target.tags = plusAll(target.tags, tags)
                            }
                        }
                    }
                }
            }
            // The same request object is mutated in place and returned.
            return request
        }
    }
}
