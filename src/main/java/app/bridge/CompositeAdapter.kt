/*
 * Holds two untyped slots, first and second, whose meaning depends on the constructor used and on
 * which method runs. Each method casts the slots to the types it expects and fails with a
 * ClassCastException if the adapter was built for another purpose. The default branch of the Int
 * constructor creates a record map and a key array, which the layout bookkeeping methods share.
 * The CharSequence constructor feeds splitLines, and the List constructor sizes the sink array
 * that createTracks fills. The remaining methods read slots that were set elsewhere or filled
 * lazily, and several interface methods only forward to the object held in first.
 */
package app.bridge

import analytics.EventReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import animator.HolderBounds
import ast.CompositeNode
import ast.LeafNode
import auction.ErrorListener
import audio.AudioRenderer
import audio.AudioStep
import audio.EncodingSets
import audio.OutputCapabilities
import audio.OutputSink
import audio.SinkDefaults
import bidding.BidCallback
import bidding.BidRequestHolder
import bidding.BidResult
import bidding.ResponseDispatcher
import bits.Words
import bytes.ByteArrays
import bytes.ByteReader
import bytes.TimeOffsetAdjuster
import callbacks.BoundCall
import captions.CaptionRenderer
import collection.ArraySlots
import collection.IndexedHashMap
import collection.LongKeyedArray
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.e1_2
import com.moloco.sdk.internal.publisher.f1_2
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0_2
import core.ObjectPair
import decoding.DecodeStats
import defaults.DefaultFactory
import device.Checks
import device.DeviceUtil
import diagnostics.SdkLog
import elements.ElementType
import emoji.GlyphCallback
import emoji.GlyphMatch
import emoji.GlyphSpan
import emoji.SpannableWrapper
import extract.SampleSink
import extract.TrackOutputs
import formatting.EntryFormatter
import graphics.MatrixConversions
import graphics.MatrixOps
import http.HttpBody
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import listnodes.ListNode
import metadata.MetadataRenderer
import model.BidPayload
import model.BidPayloadParser
import motion.MotionRenderer
import parsing.TextScanner
import platform.MatrixMath
import platform.WindowMatrixCalculator
import player.MediaFormat
import player.MediaFormatBuilder
import player.PlaybackListener
import player.PlaybackRenderer
import products.DetailsValidator
import products.ProductEntry
import psstream.ClockReader
import psstream.TrackIds
import purchase.PurchaseParams
import purchaseupdate.UpdateOptions
import recycler.ItemHolder
import recycler.ItemRecord
import seek.InputSource
import seek.TimestampFinder
import seek.TimestampSearchResult
import settings.ModeSetting
import shared.ConfigHolder
import state.StateHolder
import tasks.DeferredCall
import text.StyledText
import text.textSpan
import textinput.EditOp
import textinput.EditingBuffer
import textinput.FieldValue
import tokens.Types
import tracking.EventLogger
import video.VideoOutputRenderer
import webcompat.ConverterHolder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Every interface method casts first or second when it is called, so a slot holding the wrong type
 * fails only when that method runs, not when the adapter is created.
 */
class CompositeAdapter : OnCompleteListener<Any?>, e1_2, g_2, o_2, TimestampFinder, WindowMatrixCalculator,
        GlyphCallback, HttpCallback {
    /**
     * Primary slot, and the only one reassigned here: handleGlyph creates a SpannableWrapper in it
     * on first use, applyEdits stores the newest FieldValue, and the web error getters cache the
     * converted WebResourceError in it.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, never reassigned in this class; it usually holds the helper that works with
     * first, such as the ByteReader for seekPosition or the EditingBuffer for applyEdits.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both values without any type check; the caller must pass the pair that the
     * later-called methods cast to.
     */
    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Pairs the text that splitLines scans with TextScanner.INSTANCE in second.
     */
    constructor(text: CharSequence) {
        first = text
        second = TextScanner.INSTANCE
    }

    /**
     * Allocates a null-filled sink array of the same length as params; createTracks stores the
     * track for params[i] at index i, so the two must keep matching sizes.
     */
    constructor(params: List<*>) {
        this.first = params
        this.second = arrayOfNulls<SampleSink>(params.size)
    }

    /**
     * Leaves both slots null; handleGlyph and the web error getters can fill first on demand, but
     * every other method needs the slots set before it is called.
     */
    constructor()

    /**
     * Chooses the slot contents by code: 9 gives two AtomicInteger counters, 13 leaves both slots
     * null, 19 gives a byte stream and its writer, and 25 gives a StateHolder built with 2 plus an
     * ObjectPair around it; any other value builds the record map and key array used by the layout
     * bookkeeping methods.
     */
    constructor(n:Int){
        when(n){
            9-> {
                this.first= AtomicInteger()
                this.second= AtomicInteger()
            }
            13->{
                this.first=null
                this.second=null
            }
            19->{
                // The DataOutputStream wraps this same stream, so bytes written through second
                // accumulate in the 512-byte-initial buffer held in first.
                val  obyteArrayOutputStream= ByteArrayOutputStream(512)
                this.first=obyteArrayOutputStream
                this.second=DataOutputStream(obyteArrayOutputStream)
            }
            25->{
                val oarrayDeque = StateHolder(2)
                first = oarrayDeque
                // The ObjectPair refers to the same StateHolder instance that first holds.
                second = ObjectPair(oarrayDeque, 29)
            }
            else->{
                // first maps each holder to its pooled record, and second is searched by holder
                // identity in removeKey.
                this.first = IndexedHashMap<ItemHolder, ItemRecord>(0)
                this.second = LongKeyedArray<ItemHolder>(null)
            }
        }

    }

    /**
     * Clears one record flag for a holder and returns the bounds stored under it: flag 4 returns
     * preInfo and flag 8 returns postInfo. It returns null when the holder has no record or the
     * flag is not set. Example: with flags 12, taking flag 4 leaves 8, returns preInfo and keeps
     * the record. With flags 4, taking flag 4 leaves 0, so the record is removed, cleared and
     * released to the pool. Any other flag whose bits are set throws IllegalArgumentException.
     */
    fun removeFlagged(column: ItemHolder, flag: Int): HolderBounds? {
        val call: HolderBounds?
        val entry = (first as IndexedHashMap<ItemHolder, ItemRecord>).indexOfKey(column)
        if (entry >= 0) {
            val node = (first as IndexedHashMap<ItemHolder, ItemRecord>).valueAt(entry)
            if (node != null) {
                val flags = node.flags
                // When the record lacks this flag, nothing changes and the method falls through to
                // return null.
                if (flags and flag != 0) {
                    val newFlags = flags and flag.inv()
                    node.flags = newFlags
                    if (flag == 4) {
                        call = node.preInfo
                    } else if (flag == 8) {
                        call = node.postInfo
                    } else {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    // The mask 12 combines both flags, 4 and 8, so the record is dropped only
                    // after both pre and post bounds have been taken.
                    if (newFlags and 12 == 0) {
                        // Both flags removed, remove node
                        (first as IndexedHashMap<ItemHolder, ItemRecord>).removeAt(entry)
                        // The fields are reset before release so that the pooled record holds no
                        // references to old holders' bounds.
                        node.flags = 0
                        node.preInfo = null
                        node.postInfo = null
                        ItemRecord.pool.release(node)
                    }
                    return call
                }
            }
        }
        return null
    }

    /**
     * Clears only the bit with value 1 and keeps the record even if its flags drop to 0; a holder
     * that has no record is ignored.
     */
    fun unmarkPending(child: ItemHolder) {
        val orig = (first as IndexedHashMap<ItemHolder, ItemRecord>).get(child)
        if (orig == null) {
            return
        }
        orig.flags = orig.flags and 1.inv()
    }

    /**
     * Removes a holder from both slots. The last slot in the key array that holds this exact
     * instance is overwritten with the REMOVED marker, and the array is flagged as garbage so that
     * compaction happens later. The holder's record, if any, is then cleared and returned to the
     * pool.
     */
    fun removeKey(column: ItemHolder) {
        val parentChildOrder = second as LongKeyedArray<ItemHolder>
        // Search from the end and mark the first matching slot as removed.
        var keyIndex = parentChildOrder.size() - 1
        while (keyIndex >= 0) {
            // The comparison is by identity, so an equal but distinct holder does not match.
            if (column !== parentChildOrder.valueAt(keyIndex)) {
                keyIndex--
                continue
            }
            val order = parentChildOrder.values
            val value = order[keyIndex]
            val TOMBSTONE = ArraySlots.REMOVED
            // A slot that already holds the marker is left as it is.
            if ((value) !== TOMBSTONE) {
                order[keyIndex] = TOMBSTONE
                parentChildOrder.garbage = true
            }
            // Only the last match is marked; any earlier slots holding the same holder stay as
            // they are.
            break
        }
        // This runs even when no slot matched, so a holder that is missing from the key array
        // still loses its record.
        val entry = (first as IndexedHashMap<ItemHolder, ItemRecord>).remove(column)

        if (entry != null) {
            entry.flags = 0
            entry.preInfo = null
            entry.postInfo = null
            ItemRecord.pool.release(entry)
        }
    }

    /**
     * Composes into matrix the transform from the view's local coordinates to window coordinates.
     * It recurses to the top ancestor first, then applies each level's scroll, position and own
     * matrix through MatrixMath.preTransform. first must be a scratch FloatArray, and second an
     * IntArray of at least 2 entries for the window location. Example with identity view matrices:
     * a root at window location (0,50) scrolled down by 5, holding a child at left 10 and top 20,
     * gives a net translation of (10,65).
     */
    fun applyTransformToWindow(view: View, matrix: FloatArray) {
        val temp = first as FloatArray
        val parent = view.parent
        // A parent that is not a View ends the recursion; at that level the window location takes
        // the place of left and top.
        if (parent is View) {
            applyTransformToWindow(parent, matrix)
            MatrixOps.reset(temp)
            // The scroll is subtracted because scrolled content is drawn shifted against the
            // scroll direction.
            MatrixOps.translate(temp, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            MatrixMath.preTransform(matrix, temp)
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, view.left.toFloat(), view.top.toFloat())
            MatrixMath.preTransform(matrix, temp)
        } else {
            val location = second as IntArray
            view.getLocationInWindow(location)
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            MatrixMath.preTransform(matrix, temp)
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, location[0].toFloat(), location[1].toFloat())
            MatrixMath.preTransform(matrix, temp)
        }
        // The view's own matrix is applied last and is skipped when it is the identity, which
        // saves a copy and a multiply.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            MatrixConversions.copyInto(viewMatrix, temp)
            MatrixMath.preTransform(matrix, temp)
        }
    }

    /**
     * Forwards to the g_2 held in first and does nothing when first is null.
     */
    override fun a() {

        (first as g_2?)?.a()
    }

    /**
     * Rewraps the ByteReader in second around the shared ByteArrays.EMPTY array, passing that
     * array's size.
     */
    override fun writeStaticBytes() {
        (second as ByteReader).wrap(ByteArrays.EMPTY.size, ByteArrays.EMPTY)
    }

    /**
     * Forwards the error unchanged; unlike a(), a null first throws here.
     */
    override fun d(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        (first as g_2).d(internalError)
    }

    override fun destroy() {
        (first as androidx.lifecycle.r_2)
                .c(second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.g_2)
    }

    /**
     * Ignores the incoming error and reports a load-timeout error chosen by the creative type of
     * the d0_2 in second. VAST, MRAID and STATIC each map to their own fullscreen timeout error,
     * while a null type only logs and reports nothing.
     */
    override fun f(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        val item = first as g_2
        val creativeType = (second as d0_2).x
        when (creativeType) {
            m_2.VAST -> {
                item.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            }

            m_2.MRAID -> {
                item.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            }

            m_2.STATIC -> {
                item.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            }

            null -> { MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")}
        }
    }

    /**
     * Skips matches that have flag bit 4 set. Otherwise, the first call wraps text, reusing it
     * when it is already Spannable or copying it into a SpannableString, and each call adds a
     * GlyphSpan from start to end with span flags 33. The method returns true on every path.
     */
    override fun handleGlyph(text: CharSequence, start: Int, end: Int, match: GlyphMatch): Boolean {
        if ((match.flags and 4) > 0) {
            return true
        }
        // The wrapper is created once and reused, so later matches are added to the same spannable
        // that getSpannable returns, and text passed to later calls is not wrapped again.
        if (first as SpannableWrapper? == null) {
            first = SpannableWrapper(if (text is Spannable) text else SpannableString(text))
        }
        val span = GlyphSpan(match)
        (first as SpannableWrapper).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Searches a window of the input for pack headers and converts each readable clock reference
     * through the TimeOffsetAdjuster in first. It then reports whether targetTimeUs lies before,
     * near or after the readings, together with a byte position in the input. The ByteReader in
     * second is reused as the window buffer, so it is reset on every call.
     */
    override fun seekPosition(inputBuffer: InputSource, targetTimeUs: Long): TimestampSearchResult {
        val position = inputBuffer.getPosition()
        // Example: at position 1000 in a 5000-byte input, the window is min(20000, 4000) = 4000
        // bytes; it never exceeds 20000 bytes.
        val inputSize = Math.min(
            20000L,
            inputBuffer.length - position
        )
            .toInt()
        val dataReader = second as ByteReader
        dataReader.resetTo(inputSize)
        inputBuffer.peekFully(0, dataReader.data, inputSize)
        // The value -9223372036854775807 marks "no timestamp", both for clock reads and for
        // lastScrValue.
        var lastScrValue = -9223372036854775807L
        // Both values are offsets within the window: endOfLastPacket is where the last pack ended,
        // and foundPosition is where the reader stood after the last in-range clock reference.
        var endOfLastPacket = -1
        var foundPosition = -1
        // Peeking a start code needs 4 bytes; with fewer left, the scan ends.
        while (dataReader.bytesLeft() >= 4) {
            val header = Words.peekInt(
                dataReader.position, dataReader.data)
            // Anything other than a pack header code (442, as the check below also uses) advances
            // by one byte, so the scan resynchronizes on arbitrary data.
            if (header != 442) {
                dataReader.skip(1)
                continue
            }
            dataReader.skip(4)
            // When the reader returns the no-timestamp marker, this pack adds no reading, but its
            // packets are still skipped below.
            val mpegTimestamp = ClockReader.readClockReference(dataReader)
            if (mpegTimestamp != -9223372036854775807L) {
                val timeUs = (first as TimeOffsetAdjuster).adjust(mpegTimestamp)
                // Example with targetTimeUs 500000: a first reading of 600000 returns type -1 with
                // that time and the window start. Readings of 300000 and then 600000 return
                // position plus the foundPosition recorded at 300000. A reading of 450000 is
                // within 100000 of the target and returns the offset just after that clock
                // reference.
                if (timeUs > targetTimeUs) {
                    if (lastScrValue == -9223372036854775807L) {
                        // The first SCR in range is already beyond targetTimeUs.
                        return TimestampSearchResult(
                            -1, timeUs, position)
                    } else {
                        // Return the floor of target timestamp. The position in file should already be
                        // set before the packet that contains the SCR.
                        return TimestampSearchResult(
                            0, -9223372036854775807L, position + foundPosition)
                    }
                } else if ((timeUs + 100000L) > targetTimeUs) {
                    // Exit the loop if target position is around 100ms ahead of current position.
                    val bytesToSkip = dataReader.position
                    return TimestampSearchResult(
                            0, -9223372036854775807L, position + bytesToSkip)
                }
                // Both values are updated together, only for readings at or below the target, so
                // foundPosition always belongs to lastScrValue.
                foundPosition = dataReader.position
                lastScrValue = timeUs
            }
            // errorPosition is the window limit; jumping there leaves 0 bytes, which ends the
            // outer loop.
            val errorPosition = dataReader.limit
            var done = false
            if (dataReader.bytesLeft() < 10) {
                // Not enough bytes left to read the pack header code.
                dataReader.setPosition(errorPosition)
            } else {
                // Pack header starts after skipping 0~7 stuffing bytes.
                dataReader.skip(9)
                // Only the low three bits give the stuffing count, from 0 to 7; for example, the
                // byte 0xFA gives 2.
                val stuffingByteCount = dataReader.readUnsignedByte() and 7
                if (dataReader.bytesLeft() < stuffingByteCount) {
                    dataReader.setPosition(errorPosition)
                } else {
                    dataReader.skip(stuffingByteCount)
                    if (dataReader.bytesLeft() >= 4) {
                        val nextEndIndicatorHeader =
                            Words.peekInt(dataReader.position, dataReader.data)
                        if (nextEndIndicatorHeader == 443) {
                            // Skip the system header if present.
                            dataReader.skip(4)
                            // The 16-bit length is read after the code, and the system header body
                            // is skipped whole only if the window holds all of it.
                            val systemHeaderLength = dataReader.readUnsignedShort()
                            if (dataReader.bytesLeft() < systemHeaderLength) {
                                done = true
                                dataReader.setPosition(errorPosition)
                            } else {
                                dataReader.skip(systemHeaderLength)
                            }
                        }
                        // Walks this pack's packets until another pack header or end code, a
                        // non-PES start code, an error or the end of the window.
                        while (!done && dataReader.bytesLeft() >= 4) {
                            val startCodePrefix =
                                Words.peekInt(
                                    dataReader.position,
                                    dataReader.data)
                            if (startCodePrefix == 442 || startCodePrefix == 441) {
                                // A pack header or the program end code ends the current pack.
                                done = true
                                break
                            }
                            // Shifting out the low byte checks for the 00 00 01 start-code prefix
                            // that every PES packet starts with.
                            if (startCodePrefix ushr 8 != 0x000001) {
                                // This packet is not a PES packet and it should be ignored.
                                break
                            }
                            dataReader.skip(4)
                            if (dataReader.bytesLeft() < 2) {
                                // Error. Not enough bytes to read PES packet length.
                                // Reconstruct the current position in the file to be after the last pack
                                // header.
                                done = true
                                dataReader.setPosition(errorPosition)
                                break
                            }
                            val pesPacketLength = dataReader.readUnsignedShort()
                            // Ignore the PES packet by skipping its length.
                            dataReader.setPosition(Math.min(dataReader.limit, dataReader.position + pesPacketLength))
                        }
                    } else {
                        dataReader.setPosition(errorPosition)
                    }
                }
            }
            // Records where parsing of this pack stopped; on the error paths this is the window
            // limit.
            endOfLastPacket = dataReader.position
        }
        // Reached when the window runs out without a decision. A window with no in-range clock
        // reference, such as one with no pack header at all, gives NOT_FOUND.
        return when {
            lastScrValue != -9223372036854775807L -> {
                // Found some SCRs but none of them read beyond the target timestamp. Return the
                // largest position in the file that has shown to not exceed target timestamp.
                TimestampSearchResult(
                        -2, lastScrValue, position + endOfLastPacket)
            }
            else -> {
                TimestampSearchResult.NOT_FOUND

            }
        }
    }

    /**
     * Returns null until handleGlyph has spanned at least one match, unless first was set
     * elsewhere.
     */
    override fun getSpannable(): Any? {
        return first as SpannableWrapper?
    }

    /**
     * The reset is needed because applyTransformToWindow only composes onto what matrix already
     * holds; without it, the previous contents would stay in the result.
     */
    override fun computeWindowMatrix(view: View, matrix: FloatArray) {
        MatrixOps.reset(matrix)
        applyTransformToWindow(view, matrix)
    }

    /**
     * These ad callbacks forward unchanged to the f1_2 held in first.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (first as f1_2).onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (first as f1_2).onAdHidden(molocoAd)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (first as f1_2).onAdShowSuccess(molocoAd)
    }

    /**
     * Removes the paired TaskCompletionSource from the tracker's set under tracker.lock, whether
     * the task succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = first as PendingTasks
        val source = second as TaskCompletionSource<*>
        // Once the task is complete, remove its completion source.
        synchronized(tracker.lock) {
            tracker.sources.remove(source)
        }
    }

    /**
     * Transport failures use code -1, which keeps them apart from HTTP status codes and from the
     * -2 that onResponse uses for parsing failures.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        ResponseDispatcher.dispatchError(-1, e, first as BidCallback as ErrorListener)
    }

    /**
     * Turns the HTTP response into either a BidResult or an error. A successful response with a
     * body is parsed and dispatched. Any other response dispatches its status code with the body
     * text or the status message. Any exception along the way is dispatched with code -2. The
     * finally block closes the response on every path.
     */
    override  fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = first as BidCallback
        try {
            val okhttpBody: HttpBody? = response.body

            // Check if response is successful and the body is available.
            if (response.successful && okhttpBody != null) {
                // Each branch reads the body string at most once: this one for parsing, the error
                // branch for the message.
                val payload = BidPayloadParser.fromJson(BidPayload.Companion, okhttpBody.string())

                // Build the BidResponse.
                val bidResponseWithBody = BidResult(payload)

                // Mark the result as rewarded when the first impression says so.
                val impressions = (second as BidRequestHolder).bidRequest.impressions
                // Only the first impression is checked; an empty impressions collection throws
                // here, and the catch below turns that into a -2 error.
                val extension = impressions[0].extension
                // A missing is_rewarded value counts as 0 and a missing extension gives null; only
                // a value of exactly 1 adds the extra.
                val rewardedFlag: Byte? = if (extension != null) {
                    (extension.values.get("is_rewarded") as Byte?) ?: 0.toByte()
                } else {
                    null
                }
                if (rewardedFlag != null && rewardedFlag.toInt() == 1) {
                    bidResponseWithBody.extras.put("is_rewarded", "true")
                }
                ResponseDispatcher.dispatchResponse(bidResponseWithBody, callback)
            } else {
                // The body text, when there is a body, becomes the exception message; otherwise
                // the HTTP status message is used.
                ResponseDispatcher.dispatchError(
                        response.code, RuntimeException(
                        okhttpBody?.string()?:response.message
                ), callback as ErrorListener
                )
                    }
        } catch (e: Exception) {
            val message = e.message
            // A null exception message is replaced by fixed fallback text before logging.
            SdkLog.log(message ?: "Error parsing Nimbus response")
            ResponseDispatcher.dispatchError(-2, e, callback as ErrorListener)
        } finally {
            response.close()
        }
    }

    /**
     * Gets or creates the holder's pooled record, stores info as its post bounds and sets flag 8,
     * which a later removeFlagged(holder, 8) clears and returns.
     */
    fun addToPostLayout(holder: ItemHolder, info: HolderBounds?) {
        val records = first as IndexedHashMap<ItemHolder, ItemRecord>
        var record = records.get(holder)
        if (record == null) {
            record = ItemRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Applies each command in order to the EditingBuffer in second. It then builds a FieldValue
     * from the buffer's text, selection and composition, stores it in first and returns it. first
     * must already hold the previous FieldValue, because the direction of its selection is carried
     * over.
     */
    fun applyEdits(editCommands: List<EditOp>): FieldValue {
        val state= (second as EditingBuffer)
        var failedCommand: EditOp? = null
        try {
            for (i in editCommands.indices) {
                val command = editCommands[i]
                // The command is recorded before it is applied so that the report can point to the
                // one that threw; commands before it have already changed the buffer.
                failedCommand = command
                command.applyTo(state)
            }
        } catch (ex: Exception) {
            // The report describes the buffer after the batch was partly applied, because nothing
            // is rolled back.
            val initialLength = (state.gapBuffer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2).t()
            val initialComposition = state.composition().toString()
            val initialSelection = textSpan(
                    state.selectionStart,
                    state.selectionEnd)
            val message = StringBuilder()
            message.append("Error while applying EditCommand batch to buffer (length=$initialLength, " +
                    "composition=$initialComposition, selection=$initialSelection):")
            message.append('\n')
            // Every command in the batch is listed, one per line, through an EntryFormatter that
            // also receives the failing command.
            editCommands.joinTo(message, "\n", transform = EntryFormatter(6, failedCommand, this))
            // The original exception is kept as the cause.
            throw RuntimeException(message.toString(), ex)
        }

        val text = StyledText(state.gapBuffer.toString())
        val buffer = textSpan(state.selectionStart, state.selectionEnd)

        // Keep the direction of the previous selection.
        val selection = if (!(first as FieldValue).selection.isReversed) {
            buffer
        } else {
            textSpan(buffer.upper, buffer.lower)
        }
        val composition = state.composition()

        val newValue = FieldValue(text, selection, composition)
        first = newValue
        return newValue
    }

    /**
     * Validates the product list in first against the UpdateOptions in second, then builds
     * PurchaseParams with an empty skuList and products taken from first.
     */
    fun buildPurchaseParams(): PurchaseParams {
        val details = first as ArrayList<*>?
        val hasDetails = details != null && !details.isEmpty()
        // A null or empty product list is rejected before any entry is validated.
        if (!hasDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        (first as ArrayList<*>).forEach(DetailsValidator())
        val aVar = PurchaseParams(2, 0.toByte())
        // Set only when the first entry's product JSON has a non-empty packageName; a missing key
        // counts as empty.
        aVar.hasPackageName = hasDetails &&
                !((first as ArrayList<*>)[0] as ProductEntry).details.json.optString("packageName").isEmpty()
        val params = second as UpdateOptions
        var hasOldPurchase = true
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            hasOldPurchase = false
        }
        val noExternalId = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalId) {
            throw IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!params.allowMissingInfo && !hasOldPurchase && noExternalId) {
            throw IllegalArgumentException(
                    "Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }

        aVar.updateSettings = ModeSetting(4, false)
        aVar.skuList = ArrayList<Any?>()
        val products = first as ArrayList<*>?
        aVar.products = if (products != null) zzco.zzk(products) else zzco.zzl()
        return aVar
    }

    /**
     * Chooses the node class by element type: bullet and numbered lists become a ListNode of their
     * type, LIST_ENTRY becomes a ListNode, and every other type becomes a plain CompositeNode.
     */
    fun createTrack(type: ElementType, clip: ArrayList<*>): CompositeNode {
        if (type == Types.BULLET_LIST || type == Types.NUMBERED_LIST) {
            val cue = ListNode(type, clip)
            lazy(LazyThreadSafetyMode.NONE, BoundCall(cue, 9))
            return cue
        }
        val itemType = Types.LIST_ENTRY
        if (type == itemType) {
            return ListNode(itemType, clip)
        }
        return   CompositeNode(type,clip)
    }

    /**
     * For WHITE_SPACE, splits the range of the text in first at each newline. Each newline becomes
     * a one-character EOL node, and non-empty runs between newlines become WHITE_SPACE nodes.
     * Example: offsets 0 to 5 over two spaces, two newlines and one space give WHITE_SPACE 0..2,
     * EOL 2..3, EOL 3..4 and WHITE_SPACE 4..5. Any other type returns a single node over the whole
     * range.
     */
    fun splitLines(media: ElementType, startOffset: Int, endOffset: Int): List<LeafNode> {
        var start = startOffset

        val cues: List<LeafNode>
        if (media == Types.WHITE_SPACE) {
            // Whitespace is split at line breaks, each break becoming its own node.
            val list = ArrayList<LeafNode>()
            while (start < endOffset) {
                val text = first as CharSequence
                var lineEndIndex = -1
                for (i in start until endOffset) {
                    if (text[i] == '\n') {
                        lineEndIndex = i
                        break
                    }
                }
                // With no newline left, the loop stops and the remainder is added after it.
                if (lineEndIndex == -1) {
                    break
                }
                if (lineEndIndex > start) {
                    list.add(LeafNode(Types.WHITE_SPACE, start, lineEndIndex))
                }
                start = lineEndIndex + 1
                list.add(LeafNode(Types.EOL, lineEndIndex, start))
            }
            // An empty remainder, such as one left when the range ends right after a newline, adds
            // no node.
            if (endOffset > start) {
                list.add(LeafNode(Types.WHITE_SPACE, start, endOffset))
            }
            cues = list
        } else {
            cues = listOf(LeafNode(media, startOffset, endOffset, 0))
        }

        return cues
    }

    /**
     * Builds the renderers in a fixed order: video, audio, captions, metadata, then motion. The
     * audio sink starts with the standard output capabilities, which device-specific checks may
     * replace before the sink is built.
     */
    fun buildRenderers(
            handler: Handler,
            videoListener: PlaybackListener,
            audioListener: PlaybackListener,
            textOutput: PlaybackListener,
            metadataOutput: PlaybackListener
    ): Array<PlaybackRenderer> {
        val renderers = ArrayList<PlaybackRenderer>()
        val context = first as Context
        val codecFactory = second as DefaultFactory
        renderers.add(VideoOutputRenderer(context, codecFactory, handler, videoListener))
        val sinkConfig = ConfigHolder(28, 0.toByte())
        var capabilities = OutputCapabilities.STANDARD
        sinkConfig.capabilities = capabilities
        sinkConfig.bufferSizing = SinkDefaults.DEFAULT
        // The returned intent, when not null, supplies the plug state and encodings checked below.
        val intent = DeviceUtil.registerReceiverCompat(context, null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val sdkInt = DeviceUtil.SDK_INT
        // Forced surround on some devices, all surround encodings on TV and automotive, else the HDMI plug state.
        if (sdkInt >= 17 && ("Amazon" == DeviceUtil.MANUFACTURER || "Xiaomi" == DeviceUtil.MANUFACTURER)
                && Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1) {
            // This branch applies only when the setting reads exactly 1; a missing setting reads
            // as 0.
            capabilities = OutputCapabilities.SURROUND
        } else if (sdkInt >= 29 && (DeviceUtil.isTelevision(context)
                        || sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive"))) {
            // All surround encodings, with up to 8 channels.
            capabilities = OutputCapabilities(EncodingSets.allSurround(), 8)
        } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
            // Encodings and channel limit come from the broadcast extras, and the channel limit
            // defaults to 8 when its extra is missing.
            capabilities = OutputCapabilities(intent.getIntArrayExtra("android.media.extra.ENCODINGS"),
                    intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8))
        }
        sinkConfig.capabilities = capabilities
        // An empty processor chain is supplied when none is set.
        if (sinkConfig.processorChain == null) {
            sinkConfig.processorChain = ConfigHolder(arrayOf<AudioStep>())
        }
        val audioSink = OutputSink(sinkConfig)
        // The audio renderer reads the Context from first again and shares the codec factory and
        // handler with the video renderer.
        renderers.add(AudioRenderer(first as Context, codecFactory, handler, audioListener, audioSink))
        renderers.add(CaptionRenderer(textOutput, handler.looper))
        renderers.add(MetadataRenderer(metadataOutput, handler.looper))
        renderers.add(MotionRenderer())
        return renderers.toTypedArray()
    }

    /**
     * Opens one track of type 3 for each format in first, in list order, and stores it at the same
     * index in the sink array in second. Each format must have a CEA-608 or CEA-708 caption mime
     * type, which Checks.verify enforces. A format without an id takes its id from trackIds.
     */
    fun createTracks(output: TrackOutputs, trackIds: TrackIds) {
        val tracks = second as Array<SampleSink?>
        for (i in tracks.indices) {
            // next runs before trackId is read, so each iteration, including index 0, uses a
            // freshly advanced id.
            trackIds.next()
            trackIds.checkInitialized()
            val track = output.openTrack(trackIds.trackId, 3)
            val channelFormat = (first as List<*>)[i] as MediaFormat
            val mimeType = channelFormat.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Checks.verify("Invalid closed caption mime type provided: " + mimeType, isCaption)
            var formatId = channelFormat.id
            if (formatId == null) {
                trackIds.checkInitialized()
                formatId = trackIds.formatId
            }
            val builder = MediaFormatBuilder()
            builder.id = formatId
            builder.sampleMimeType = mimeType
            builder.selectionFlags = channelFormat.selectionFlags
            builder.language = channelFormat.language
            builder.accessibilityChannel = channelFormat.accessibilityChannel
            builder.initializationData = channelFormat.initializationData
            // Only the fields set above are copied into the new format; the source format's other
            // fields are not carried over.
            track.setFormat(MediaFormat(builder))
            tracks[i] = track
        }
    }

    /**
     * Posts a DeferredCall carrying this adapter and the stats to the Handler in first; when there
     * is no handler, nothing is posted.
     */
    fun postDecodeStats(stats: DecodeStats) {
        // Synchronizes with writers of the stats before they are handed to another thread.
        synchronized(stats) {}
        val handler = first as Handler?
        handler?.post(DeferredCall(7, this, stats))
    }

    /**
     * On first use, converts the boundary error in second into a platform WebResourceError and
     * caches it in first, so later calls, including getErrorCode2, reuse the same object.
     */
    fun getErrorDescription(): CharSequence {
        if (first as WebResourceError? == null) {
            val converterPair = ConverterHolder.FACTORY
            // Proxy.getInvocationHandler throws IllegalArgumentException if second is not a proxy
            // instance.
            val invocationHandler = Proxy.getInvocationHandler(second as WebResourceErrorBoundaryInterface)
            first = (converterPair.second as WebkitToCompatConverterBoundaryInterface)
                    .convertWebResourceError(invocationHandler) as WebResourceError
        }
        return (first as WebResourceError).description
    }

    /**
     * Shares the lazy conversion with getErrorDescription; whichever of the two runs first
     * performs it.
     */
    fun getErrorCode2(): Int {
        if (first as WebResourceError? == null) {
            val converterPair = ConverterHolder.FACTORY
            val invocationHandler = Proxy.getInvocationHandler(second as WebResourceErrorBoundaryInterface)
            first = (converterPair.second as WebkitToCompatConverterBoundaryInterface)
                    .convertWebResourceError(invocationHandler) as WebResourceError
        }
        return (first as WebResourceError).errorCode
    }

    /**
     * Logs the message at verbose level when the tag allows it, then routes only events that have
     * a name. Params whose _o value is clx go to the ConfigHolder in first; all others go to the
     * EventLogger in second. A null target skips the event.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras)
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            // Missing params become an empty Bundle, which never matches clx and so goes to
            // second.
            val params = extras.getBundle("params") ?: Bundle()
            val conditionalUserProperty: EventReceiver? =
                    if ("clx" == params.getString("_o")) first as ConfigHolder? else second as EventLogger?
            conditionalUserProperty?.onEvent(params, name)
        }
    }
}
