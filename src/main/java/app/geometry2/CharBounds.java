/*
 * Immutable float rectangle given by its four edges. center, getSize and getTopLeft pack two
 * floats into one long, with x or width in the high 32 bits and y or height in the low 32, the
 * layout Offset reads back. intersect and translate return new bounds, and overlaps tests a pair,
 * leaving both operands unchanged.
 */
package app.geometry2;

import androidx.glance.appwidget.protobuf.y0_2;

import app.text.StringUtil;

public final class CharBounds {
    public static final CharBounds Zero = new CharBounds(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public CharBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final long center() {
        // Half the span plus the near edge. For example, left 2 and right 10 give (10 - 2) / 2 + 2
        // = 6.
        float centerX = (this.right - this.left) / 2.0f + this.left;
        float centerY = (this.bottom - this.top) / 2.0f + this.top;
        // Masking the y bits to 32 stops their sign from spreading into the x half.
        return (Float.floatToRawIntBits(centerY) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX) << 32);
    }

    public final long getSize() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        return (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
    }

    public final long getTopLeft() {
        return (Float.floatToRawIntBits(this.top) & 4294967295L) | ((long) Float.floatToRawIntBits(this.left) << 32);
    }

    /**
     * With no overlap, the result has left past right or top past bottom, so test it with isEmpty.
     * For example, horizontal spans 0 to 5 and 8 to 10 give left 8 and right 5.
     */
    public final CharBounds intersect(CharBounds other) {
        return new CharBounds(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    /**
     * The comparisons are strict, so rects that only share an edge do not overlap.
     */
    public final boolean overlaps(CharBounds other) {
        return this.left < other.right && other.left < this.right && this.top < other.bottom && other.top < this.bottom;
    }

    public final CharBounds translate(float dx, float dy) {
        return new CharBounds(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final String toString() {
        return "Rect.fromLTRB(" + y0_2.P(this.left) + ", " + y0_2.P(this.top) + ", " + y0_2.P(this.right) + ", " + y0_2.P(this.bottom) + ")";
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharBounds)) {
            return false;
        }
        CharBounds charBounds = (CharBounds) obj;
        return Float.compare(this.left, charBounds.left) == 0 && Float.compare(this.top, charBounds.top) == 0 && Float.compare(this.right, charBounds.right) == 0 && Float.compare(this.bottom, charBounds.bottom) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + StringUtil.hashFloat(this.right, StringUtil.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    /**
     * delta is a packed Offset. Both edges on an axis move by the same amount, so the size is
     * kept.
     */
    public final CharBounds translate(long delta) {
        float x2 = Offset.getX(delta);
        float y2 = Offset.getY(delta);
        return new CharBounds(this.left + x2, this.top + y2, this.right + x2, this.bottom + y2);
    }
}
