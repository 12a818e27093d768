/*
 * Every role shares the same two slots, chosen once by the constructor through kind. bits holds
 * the low word of a bit set, a time-to-live, a start offset, an event time, an error deadline or a
 * packed float pair. target holds the chained child, the timestamp map, the wrapped input, the
 * event list, the pending exception or the orientation. Calling a method meant for another role
 * usually fails with a cast exception. The forwarding overrides only test for kind 4 (kind 5 in
 * m), so any other kind goes to the ld-side target.
 */
package app.compose.lambda

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.sign

/**
 * One class with several roles, picked by [kind]: a chained bit set, a keyed expiry clock,
 * an input/output forwarder that subtracts a start offset, a single-event subtitle,
 * a pending-exception holder and a drag-slop accumulator.
 */
public class SourceWrapper : je.g_2, e7.p_2, e7.q_2, ld.j_2, ld.k {
    /**
     * Constructors assign 0, 1 (chained bit-set words), 4, 6, 7 and 9; the general constructors
     * take any value.
     */
    @JvmField
    val kind: Int

    @JvmField
    var bits: Long = 0L

    @JvmField
    var target: Any? = null

    /**
     * Used where the caller supplies all three slots. In the event role, bits is the event time
     * and target is the list that f returns.
     */
    constructor(target: Any?, kind: Int, bits: Long) {
        this.kind = kind
        this.bits = bits
        this.target = target
    }

    /**
     * The ttl is stored raw; isExpired passes it through kq.a.e on every check.
     */
    constructor(ttl: Long) {
        kind = 6
        bits = ttl
        target = ConcurrentHashMap<String, Long>()
    }

    constructor(source: ds.j_2) {
        kind = 9
        target = source
        bits = 262144L
    }

    /**
     * The assertion keeps positions reported after subtracting the offset from starting below
     * zero.
     */
    constructor(input: ld.j_2, startOffset: Long) {
        kind = 7
        target = input
        we.a.e(input.getPosition() >= startOffset)
        bits = startOffset
    }

    constructor(input: e7.p_2, startOffset: Long) {
        kind = 4
        target = input
        androidx.media3.common.util.Assertions.checkArgument(input.getPosition() >= startOffset)
        bits = startOffset
    }

    /**
     * The field initializer has already zeroed bits, so kind 2 also starts at 0, and target stays
     * null, so a bit set starts without a child.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 2) bits = 0L
    }

    /**
     * bits starts as the packed accumulated offset; a null direction means both axes count toward
     * the slop.
     */
    constructor(slide: Long, direction: a0.n1_2?) {
        kind = 0
        target = direction
        bits = slide
    }

    // Bits from 64 upwards live in a chained child of kind 1.
    fun allocateChild() {
        // The child is created lazily. get and removeBit call this too, so even reading an index
        // of 64 or more grows the chain.
        if (target as SourceWrapper? == null) target = SourceWrapper(1)
    }

    /**
     * Indexes of 64 or more recurse with 64 subtracted; for example, index 70 reads bit 6 of the
     * child.
     */
    fun get(index: Int): Boolean {
        if (index >= 64) {
            allocateChild()
            return (target as SourceWrapper).get(index - 64)
        }
        return (bits and (1L shl index)) != 0L
    }

    @Suppress("UNCHECKED_CAST")
    fun touch(key: String) {
        (target as ConcurrentHashMap<String, Long>).put(key, System.currentTimeMillis())
    }

    /**
     * Example: bits 0b1011, insert true at 1. The shift gives 0b10101, and setBit(1) makes it
     * 0b10111, so old bits 1 and 3 move to 2 and 4.
     */
    fun insertBit(index: Int, bit: Boolean) {
        if (index >= 64) {
            allocateChild()
            (target as SourceWrapper).insertBit(index - 64, bit)
            return
        }
        val current = bits
        // Bit 63 is saved before the shift discards it.
        val lastBit: Boolean = (current and Long.MIN_VALUE) != 0L
        val mask = (1L shl index) - 1L
        bits = ((current and mask.inv()) shl 1) or (current and mask)
        if (bit) setBit(index) else clearBit(index)
        // This avoids creating a child only to store a zero.
        if (!lastBit && target as SourceWrapper? == null) return
        // The bit pushed out of the top moves to the front of the child.
        allocateChild()
        (target as SourceWrapper).insertBit(0, lastBit)
    }

    @Suppress("UNCHECKED_CAST")
    fun isExpired(key: String): Boolean {
        // A key never touched counts as expired; a touched key expires only once the current time
        // is strictly past its last touch plus the converted ttl.
        val lastTime = (target as ConcurrentHashMap<String, Long>).get(key)
        if (lastTime != null) {
            return System.currentTimeMillis() > kq.a.e(bits) + lastTime
        }
        return true
    }

    // Component of the packed offset along the orientation held in target.
    fun toFloat(value: Long): Float {
        return java.lang.Float.intBitsToFloat(
            (if ((target as a0.n1_2?) === a0.n1_2.Horizontal) value shr 32 else value and 0xffffffffL).toInt()
        )
    }

    /**
     * Example: bits 0b10110, remove index 2. Clearing gives 0b10010, and the upper part 0b10000
     * rotates to 0b1000, giving 0b1010 with true returned. Bit 63 is then empty, so the child's
     * bit 0 is pulled into it and removed from the child, cascading down the chain.
     */
    fun removeBit(index: Int): Boolean {
        if (index >= 64) {
            allocateChild()
            return (target as SourceWrapper).removeBit(index - 64)
        }
        val mask: Long = 1L shl index
        val bit = (bits and mask) != 0L
        bits = bits and mask.inv()
        val lower = mask - 1L
        // Bits above the removed one shift down by one.
        bits = (bits and lower) or java.lang.Long.rotateRight(lower.inv() and bits, 1)
        val child = target as SourceWrapper?
        if (child != null) {
            if (child.get(0)) setBit(63)
            (target as SourceWrapper).removeBit(0)
        }
        return bit
    }

    /**
     * Words are zeroed recursively, but the chain of children is kept.
     */
    fun clear() {
        bits = 0L
        val child = target as SourceWrapper?
        if (child != null) child.clear()
    }

    fun setBit(index: Int) {
        if (index >= 64) {
            allocateChild()
            (target as SourceWrapper).setBit(index - 64)
            return
        }
        bits = bits or (1L shl index)
    }

    // Holds the first error; once 100 ms have passed, throws it with later ones suppressed.
    fun recordError(error: Exception?) {
        val now = SystemClock.elapsedRealtime()
        if (target as Exception? == null) {
            target = error
            bits = 100L + now
        }
        if (now >= bits) {
            val subjected: Throwable = target as Exception
            if (subjected !== error) subjected.addSuppressed(error)
            val throwable: Exception = target as Exception
            target = null
            throw throwable
        }
    }

    override fun a(buffer: ByteArray?, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return when (kind) {
            4 -> (target as e7.p_2).a(buffer, offset, length, allowEndOfInput)
            else -> (target as ld.j_2).a(buffer, offset, length, allowEndOfInput)
        }
    }

    /**
     * The single event sits at index 0: it is returned while timeUs is before bits, and -1 after.
     */
    override fun c(timeUs: Long): Int {
        return if (bits > timeUs) 0 else -1
    }

    override fun d() {
        when (kind) {
            4 -> (target as e7.p_2).d()
            else -> (target as ld.j_2).d()
        }
    }

    override fun e(buffer: ByteArray?, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return when (kind) {
            4 -> (target as e7.p_2).e(buffer, offset, length, allowEndOfInput)
            else -> (target as ld.j_2).e(buffer, offset, length, allowEndOfInput)
        }
    }

    /**
     * At or past the event time the held list is returned; before it, jf.y0_2.w is returned.
     */
    override fun f(timeUs: Long): List<*> {
        if (timeUs >= bits) {
            return target as jf.h0_2<*>
        }
        jf.h0_2.b
        return jf.y0_2.w
    }

    override fun g(offset: Int, buffer: ByteArray?, length: Int) {
        when (kind) {
            4 -> (target as e7.p_2).g(offset, buffer, length)
            else -> (target as ld.j_2).g(offset, buffer, length)
        }
    }

    /**
     * Example: raw length 1000 with start offset 200 gives 800. getPosition and h apply the same
     * offset.
     */
    override fun getLength(): Long {
        val rawNumber = when (kind) {
            4 -> (target as e7.p_2).getLength()
            else -> (target as ld.j_2).getLength()
        }
        return rawNumber - bits
    }

    override fun getPosition(): Long {
        val rawValue = when (kind) {
            4 -> (target as e7.p_2).getPosition()
            else -> (target as ld.j_2).getPosition()
        }
        return rawValue - bits
    }

    override fun h(): Long {
        val rawValue = when (kind) {
            4 -> (target as e7.p_2).h()
            else -> (target as ld.j_2).h()
        }
        return rawValue - bits
    }

    override fun i(length: Int) {
        when (kind) {
            4 -> (target as e7.p_2).i(length)
            else -> (target as ld.j_2).i(length)
        }
    }

    override fun j(offset: Int, buffer: ByteArray?, length: Int): Int {
        return when (kind) {
            4 -> (target as e7.p_2).j(offset, buffer, length)
            else -> (target as ld.j_2).j(offset, buffer, length)
        }
    }

    /**
     * Only index 0 is accepted, and it maps to the stored event time.
     */
    override fun k(index: Int): Long {
        we.a.e(index == 0)
        return bits
    }

    override fun l(length: Int): Int {
        return when (kind) {
            4 -> (target as e7.p_2).l(length)
            else -> (target as ld.j_2).l(length)
        }
    }

    override fun m() {
        when (kind) {
            5 -> (target as e7.q_2).m()
            else -> (target as ld.k).m()
        }
    }

    override fun n(): Int {
        return 1
    }

    override fun o(length: Int) {
        when (kind) {
            4 -> (target as e7.p_2).o(length)
            else -> (target as ld.j_2).o(length)
        }
    }

    override fun p_4(id: Int, type: Int): ld.s_2 {
        return (target as ld.k).p_4(id, type)
    }

    /**
     * The e7.q_2 target receives an m7.d_2 built from this wrapper and the seek map, not the seek
     * map itself.
     */
    override fun r(seekMap: e7.b0_2?) {
        (target as e7.q_2).r(m7.d_2(this, seekMap, seekMap))
    }

    override fun read(buffer: ByteArray?, offset: Int, length: Int): Int {
        return when (kind) {
            4 -> (target as e7.p_2).read(buffer, offset, length)
            else -> (target as ld.j_2).read(buffer, offset, length)
        }
    }

    override fun readFully(buffer: ByteArray?, offset: Int, length: Int) {
        when (kind) {
            4 -> (target as e7.p_2).readFully(buffer, offset, length)
            else -> (target as ld.j_2).readFully(buffer, offset, length)
        }
    }

    /**
     * The child chain prints first, so higher words sit leftmost, joined by "xx". toBinaryString
     * drops leading zeros, so word widths vary.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> if (target as SourceWrapper? == null) java.lang.Long.toBinaryString(bits)
                else (target as SourceWrapper).toString() + "xx" + java.lang.Long.toBinaryString(bits)
            else -> super.toString()
        }
    }

    override fun w(seekMap: ld.p_2?) {
        (target as ld.k).w(qd.c_2(this, seekMap))
    }

    // Adds the change's movement; once it reaches maxLength, returns the total minus that length.
    fun snapOffset(condition: n2.s_2, maxLength: Float): Long {
        val padding = a2.b_2.f(condition.c, condition.g)
        val total = a2.b_2.g(bits, padding)
        bits = total
        val orientation = target as a0.n1_2?
        val length = if (orientation == null) a2.b_2.c(total) else abs(toFloat(total))
        if (length >= maxLength) {
            if (orientation == null) {
                val current = bits
                val l = a2.b_2.c(current)
                val midY = java.lang.Float.intBitsToFloat((current shr 32).toInt()) / l
                val newY = java.lang.Float.intBitsToFloat((current and 0xffffffffL).toInt()) / l
                val slop = a2.b_2.h(
                    maxLength,
                    (newY.toRawBits().toLong() and 0xffffffffL) or (midY.toRawBits().toLong() shl 32)
                )
                return a2.b_2.f(bits, slop)
            }
            val value = toFloat(bits) - sign(toFloat(bits)) * maxLength
            val current = bits
            val crossValue = java.lang.Float.intBitsToFloat(
                (if (orientation === a0.n1_2.Horizontal) current and 0xffffffffL else current shr 32).toInt()
            )
            if (orientation === a0.n1_2.Horizontal) {
                return (value.toRawBits().toLong() shl 32) or (crossValue.toRawBits().toLong() and 0xffffffffL)
            }
            return (crossValue.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
        }
        // Packed pair of NaN floats.
        return 9205357640488583168L
    }

    /**
     * Unlike setBit, a missing child is not created, since clearing an absent bit changes nothing.
     */
    fun clearBit(index: Int) {
        if (index >= 64) {
            val child = target as SourceWrapper?
            if (child != null) child.clearBit(index - 64)
            return
        }
        bits = bits and (1L shl index).inv()
    }

    /**
     * Example: bits 0b1011, end 2 counts bitCount(0b11) = 2. With a child and end ≥ 64, this whole
     * word is counted plus the child's count up to end - 64.
     */
    fun countBitsBefore(end: Int): Int {
        val child = target as SourceWrapper?
        if (child == null) {
            if (end >= 64) {
                return java.lang.Long.bitCount(bits)
            }
            return java.lang.Long.bitCount(bits and ((1L shl end) - 1L))
        }
        if (end < 64) {
            return java.lang.Long.bitCount(bits and ((1L shl end) - 1L))
        }
        val z = child.countBitsBefore(end - 64)
        return java.lang.Long.bitCount(bits) + z
    }

    override fun p(id: Int, type: Int): e7.h0_2 {
        return (target as e7.q_2).p(id, type)
    }

    companion object {
        @JvmStatic
        fun touchEmpty(wrapper: SourceWrapper) {
            wrapper.touch("")
        }
    }
}
