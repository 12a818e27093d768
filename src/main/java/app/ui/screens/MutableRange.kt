/*
 * Represents a start/end range over an item and tag whose end may still be unset, marked by
 * Int.MIN_VALUE. toRange turns it into an OffsetRange, and equality and hashing use all four
 * fields.
 */
package app.ui.screens

import checks.Preconditions
import hashing.HashUtil
import strings.StringBuilderUtil

// A range whose end stays Int.MIN_VALUE until it is set.
class MutableRange(
    val start: Int,
    var end: Int,
    val item: Any?,
    val tag: String,
) {
    /**
     * The mask bits choose defaults: bit 4 leaves end unset (Int.MIN_VALUE) and bit 8 replaces the
     * tag with "". For example, mask 12 gives an unset end and an empty tag.
     */
    constructor(item: AnnotationItem?, start: Int, end: Int, tag: String, mask: Int) : this(
        start,
        if ((mask and 4) != 0) Int.MIN_VALUE else end,
        item,
        if ((mask and 8) != 0) "" else tag,
    )

    fun toRange(defaultEnd: Int): OffsetRange {
        val current = end
        // An unset end falls back to defaultEnd, so with end unset, toRange(10) yields end 10. If
        // both are unset, it throws.
        val bottom = if (current != Int.MIN_VALUE) current else defaultEnd
        if (bottom == Int.MIN_VALUE) Preconditions.throwIllegalStateException("Item.end should be set first")
        return OffsetRange(start, bottom, item, tag)
    }
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is MutableRange) return false; if (item != other.item) return false; if (start != other.start) return false; if (end != other.end) return false; if (tag != other.tag) return false; return true }
    override fun hashCode(): Int { val n = HashUtil.mix(end, HashUtil.mix(start, (if (item != null) item.hashCode() else 0) * 31, 31), 31); return tag.hashCode() + n }
    override fun toString(): String = StringBuilderUtil.finish(StringBuilder("MutableRange(item=").append(item).append(", start=").append(start).append(", end=").append(end).append(", tag="), tag, ')')
}
