/*
 * Bundles an integer selector and two untyped captured values into one no-argument function, so a
 * single class can stand in for many small callbacks. Calling invoke casts first and second to the
 * types the chosen branch expects, runs that branch and returns Unit or a computed value. The
 * branches forward alarm keys, row and tile values, and requests; resolve strings through lookup
 * holders; handle HTTP/2 streams and peer settings; search a slot table for traces; extract a URL
 * path; launch a coroutine; and place a text magnifier. Branch 17 queues a new instance with id
 * 18, so one action can schedule another. Every id outside 0 to 28 falls through to a registry
 * lookup.
 */
package app.state

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import app.cards.ClickableCard
import app.closeables.CloseableHandle
import app.closeables.CloseableOwner
import app.compat.ActivityOptionsApi34
import app.consumers.ComparableConsumer
import app.data.LookupBank
import app.data.LookupCache
import app.data.LookupCatalog
import app.data.LookupIndex
import app.data.LookupPool
import app.data.LookupRegistry
import app.data.LookupStore
import app.data.LookupTable
import app.dispatch.RequestDispatcher
import app.functions2.Anchor
import app.functions2.SlotGroups
import app.bradevan.Play2
import app.lambdas.HandleSide
import app.layout.AttachableNode
import app.positioning.Positioner
import app.registry.Registry
import app.requests.Request
import app.rows.ClickableRow
import app.rows.SelectableRow
import app.schedule.items.AlarmState
import app.schedule.items.GameId
import app.schedule.items.TeamId
import app.scopes.Scope
import app.selection.SelectionManager
import app.slots.FoundSlot
import app.slots.SlotLookup
import app.teamlist.TeamListItem
import app.tiles.ClickableTile
import app.tiles.SelectableTile
import app.traces.SlotTraces
import app.urls.ParsedUrl
import com.selterex.domain.model.alarm.AlarmKey
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

/**
 * Runs one of several small actions, chosen by [id], on the two captured values [first] and [second].
 */
class BranchedAction(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Fixes id at 27, so invoking the result launches block in scope; scope is stored as first and
     * block as second.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(27, scope, block)

    /**
     * The casts are unchecked and the constructor accepts any values, so a pair that doesn't match
     * its id fails with ClassCastException only when invoke reaches the branch.
     */
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // Branch 0 turns the alarm's key into an AlarmKey carrying the same value: a
                // GameId becomes GameAlarm and a TeamId becomes TeamAlarm.
                val onAlarm = first as (AlarmKey) -> Unit
                val alarmKey = when (val key = (second as AlarmState).key) {
                    is GameId -> AlarmKey.GameAlarm(key.value)
                    is TeamId -> AlarmKey.TeamAlarm(key.value)
                }
                onAlarm(alarmKey)
                return Unit
            }
            // Branch 1 passes the request to the dispatcher with false as the second argument on
            // every call.
            1 -> {
                (first as RequestDispatcher).dispatch(second as Request, false)
                return Unit
            }
            // Branches 2 through 9 differ only in the holder type they cast to; each resolves the
            // string through that holder's source and returns the result unchanged.
            2 -> return (first as LookupCache).source.resolve(second as String)
            3 -> return (first as LookupPool).source.resolve(second as String)
            4 -> return (first as LookupRegistry).source.resolve(second as String)
            5 -> return (first as LookupStore).source.resolve(second as String)
            6 -> return (first as LookupTable).source.resolve(second as String)
            7 -> return (first as LookupIndex).source.resolve(second as String)
            8 -> return (first as LookupBank).source.resolve(second as String)
            9 -> return (first as LookupCatalog).source.resolve(second as String)
            10 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                return Unit
            }
            11 -> {
                // The node supplier runs on each call, so the position is taken from whatever node
                // it yields at that moment; round() rounds each coordinate to an integer offset.
                return (first as Positioner).positionOf((second as () -> AttachableNode).invoke()).round()
            }
            12 -> {
                val owner = first as CloseableOwner
                val handle = second as CloseableHandle
                owner.onClose(handle)
                return Unit
            }
            13 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the classification has no text,
                // so equal texts map to the same request code.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592,
                )
                // On API 34 and above the intent is sent with basic options adjusted by
                // ActivityOptionsApi34, and a cancelled intent is logged rather than thrown; below
                // 34 a CanceledException from send reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }
            // Branches 14, 15, 20 to 23 and 25 all pass one field of the cast item to the
            // callback; they differ only in the item type and whether value or id is read.
            14 -> {
                (first as (Any?) -> Unit).invoke((second as SelectableRow).value)
                return Unit
            }
            15 -> {
                (first as (Any?) -> Unit).invoke((second as ClickableRow).value)
                return Unit
            }
            16 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                // An IOException from the listener is logged at INFO level and the stream is
                // closed with PROTOCOL_ERROR; a second IOException during that close is dropped,
                // so invoke returns Unit either way.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log(
                        message = "Http2Connection.Listener failure for ${connection.connectionName}",
                        level = Platform.INFO,
                        t = e,
                    )
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            17 -> {
                val reader = first as Http2Connection.ReaderRunnable
                val settings = second as Settings
                // Branch 17 applies settings received from the peer; the result is held in an
                // ObjectRef so the same holder can be handed to the queued branch-18 action.
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = reader.connection
                var streamsToNotify: Array<Http2Stream>? = null
                var delta = 0L
                // The writer lock is taken before the connection lock, so the settings update and
                // its acknowledgement happen while both locks are held.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.peerSettings
                        val merged = Settings()
                        // Merging the previous settings first and the received ones second lets
                        // each received value override, while settings absent from the frame keep
                        // their earlier values.
                        merged.merge(previousPeerSettings)
                        merged.merge(settings)
                        newPeerSettings.element = merged
                        // Example: a previous initial window of 1000 and a merged one of 1500 give
                        // a delta of 500; a smaller new window gives a negative delta.
                        delta = merged.initialWindowSize.toLong() - previousPeerSettings.initialWindowSize
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // The streams are copied into an array while the connection is locked,
                            // so the adjustment loop below runs after both locks are released.
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        // Peer settings are replaced before the listener call is queued; the queue
                        // later runs branch 18 with the same ref on its own thread.
                        connection.peerSettings = newPeerSettings.element
                        connection.settingsListenerQueue.execute(
                            "${connection.connectionName} onSettings",
                            BranchedAction(18, connection, newPeerSettings),
                        )
                    }
                    try {
                        // If applying or acknowledging the settings fails, the whole connection is
                        // closed with PROTOCOL_ERROR for both error codes.
                        connection.writer.applyAndAckSettings(newPeerSettings.element)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        connection.close(errorCode, errorCode, e)
                    }
                }
                streamsToNotify?.let { streams ->
                    for (stream in streams) {
                        // Each stream's write limit changes by delta under the stream's own lock,
                        // so a delta of 500 raises a limit of 2000 to 2500; waiting writers are
                        // woken only when the limit grows.
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            18 -> {
                val connection = first as Http2Connection
                val settings = second as Ref.ObjectRef<Settings>
                // The ref's element is read when the queued action runs, not when it was created.
                connection.listener.onSettings(connection, settings.element)
                return Unit
            }
            19 -> {
                // Branch 19 returns an empty list unless the composer collects traces and the
                // target is found in the slot table.
                val lookup = first as SlotLookup
                val target = second
                val composer = lookup.composer
                val slotTable = composer.slotTable
                var result: Collection<Any?> = emptyList()
                if (composer.collectsTraces) {
                    var found: FoundSlot? = null
                    val reader = slotTable.openReader()
                    try {
                        var group = 0
                        // Groups are scanned in order, checking each group's object key before its
                        // data slots; a match is the target itself or an Anchor whose value is the
                        // target, compared by identity, and the first match wins.
                        search@ while (group < slotTable.groupsSize) {
                            if (reader.hasObjectKey(group)) {
                                val key = reader.groupObjectKey(group)
                                if (key === target || (key as? Anchor)?.value === target) {
                                    // A match on the group key records no data index.
                                    found = FoundSlot(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val dataStart = SlotGroups.dataAnchor(groups, group)
                            val next = group + 1
                            // The data of a group runs up to the data anchor of the next group.
                            val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                            var index = 0
                            while (index < slotCount) {
                                val slot = reader.groupGet(group, index)
                                if (slot === target || (slot as? Anchor)?.value === target) {
                                    found = FoundSlot(group, index)
                                    break@search
                                }
                                index++
                            }
                            group = next
                        }
                    } finally {
                        // Closing in finally releases the reader even when the search breaks out
                        // early.
                        reader.close()
                    }
                    if (found != null) {
                        val group = found.group
                        val dataIndex = found.dataIndex
                        if (composer.collectsTraces) {
                            val traceReader = slotTable.openReader()
                            try {
                                // A second reader is opened for trace collection because the
                                // search reader is already closed here.
                                result = SlotTraces.collect(traceReader, group, dataIndex)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The composer's parent trace entries come first, followed by the entries
                        // for the found slot.
                        result = composer.parentTrace() + result
                    }
                }
                return result
            }
            20 -> {
                (first as (Any?) -> Unit).invoke((second as SelectableTile).value)
                return Unit
            }
            21 -> {
                (first as (Any?) -> Unit).invoke((second as ClickableTile).value)
                return Unit
            }
            22 -> {
                (first as (Any?) -> Unit).invoke((second as ClickableCard).value)
                return Unit
            }
            23 -> {
                (first as (Any?) -> Unit).invoke((second as Play2).id)
                return Unit
            }
            24 -> {
                (first as ComparableConsumer).accept(second as Comparable<*>)
                return Unit
            }
            25 -> {
                (first as (Any?) -> Unit).invoke((second as TeamListItem).id)
                return Unit
            }
            // Branch 26 reads only whether segments is empty, returning "" in that case or when no
            // slash follows the scheme; otherwise it returns the text from that slash up to the
            // first '?' or '#'.
            26 -> {
                val segments = first as ArrayList<*>
                val url = second as ParsedUrl
                val text = url.value
                var path = ""
                if (!segments.isEmpty()) {
                    // Skip past "scheme://" before looking for the first slash of the path.
                    val pathStart = text.indexOf('/', url.scheme.name.length + 3)
                    if (pathStart != -1) {
                        val pathEnd = text.indexOfAny(charArrayOf('?', '#'), pathStart, false)
                        path = if (pathEnd == -1) {
                            text.substring(pathStart)
                        } else {
                            text.substring(pathStart, pathEnd)
                        }
                    }
                }
                return path
            }
            27 -> {
                val scope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs block on the calling thread until its first suspension; the
                // Job is not returned, so it can't be cancelled through this action.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                return Unit
            }
            // Branch 28 returns Offset.Unspecified whenever the drag position, non-empty
            // transformed text, dragging handle, state, layout result or text is missing.
            28 -> {
                val manager = first as SelectionManager
                val magnifierSize = (second as State<IntSize>).value
                val dragPosition = manager.currentDragPosition()
                var center = Offset.Unspecified
                if (dragPosition != null) {
                    val transformedText = manager.transformedText()
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = manager.draggingHandle.value
                        if (handle != null) {
                            val rawTextOffset = when (handle) {
                                // The selection packs the start into the high 32 bits and the end
                                // into the low 32 bits; for (3 shl 32) or 7 the start is 3 and the
                                // end is 7.
                                HandleSide.Cursor, HandleSide.SelectionStart -> (manager.value().selection shr 32).toInt()
                                HandleSide.SelectionEnd -> (manager.value().selection and 0xffffffffL).toInt()
                            }
                            val state = manager.state
                            if (state != null) {
                                val layoutResult = state.layoutResult()
                                if (layoutResult != null) {
                                    val text = manager.state?.textDelegate?.text
                                    if (text != null) {
                                        // The offset is mapped into the transformed text and
                                        // clamped to [0, length] so the line lookup receives an
                                        // offset within the text.
                                        val textOffset = manager.offsetMapping.originalToTransformed(rawTextOffset).coerceIn(0, text.text.length)
                                        val dragX = layoutResult.toInnerCoordinates(dragPosition).x
                                        val textLayout = layoutResult.value
                                        val paragraph = textLayout.multiParagraph
                                        val line = paragraph.getLineForOffset(textOffset)
                                        val lineLeft = textLayout.getLineLeft(line)
                                        val lineRight = textLayout.getLineRight(line)
                                        // min and max keep the clamp range valid whichever of the
                                        // line's left and right edges is larger.
                                        val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                        // Example: a magnifier width of 100, drag x of 300 and
                                        // line end at 240 differ by 60, more than 50, so the
                                        // center stays Unspecified; a zero size skips this check.
                                        if (magnifierSize == IntSize.Zero || !(abs(dragX - centerX) > magnifierSize.width / 2)) {
                                            val lineTop = paragraph.getLineTop(line)
                                            // The vertical center is the middle of the line: top
                                            // 20 and bottom 40 give 30.
                                            val centerY = (paragraph.getLineBottom(line) - lineTop) / 2 + lineTop
                                            center = Offset(centerX, centerY)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return center
            }
            else -> {
                // Every id other than 0 to 28 looks up the scope and type pair in Registry and
                // returns the result unchanged.
                val scope = first as Scope
                val type = second as KClass<*>
                return Registry.lookup(Pair(scope, type))
            }
        }
    }
}
