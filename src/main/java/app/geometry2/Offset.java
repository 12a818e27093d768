/*
 * Two float coordinates packed into one long, with x in the high 32 bits and y in the low 32.
 * Static helpers unpack, combine and format such longs, working on each coordinate separately and
 * packing the result again. The Offset class wraps one long to give it equals, hashCode and
 * toString.
 */
package app.geometry2;

import androidx.glance.appwidget.protobuf.y0_2;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    // keeps x (bit 1) or uses 0, keeps y (bit 2) or uses the given y
    public static long copy(float y, int mask, long packed) {
        // For example, packed (3, 4) with y 7 and mask 1 gives (3, 7). Mask 0 gives (0, 7), and
        // mask 3 gives (3, 4).
        float newX = (mask & 1) != 0 ? getX(packed) : 0.0f;
        float newY = (mask & 2) != 0 ? getY(packed) : y;
        return ((long) Float.floatToRawIntBits(newX) << 32) | (Float.floatToRawIntBits(newY) & 4294967295L);
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ while NaNs with equal bits match.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    /**
     * Distance from the origin. For example, (3, 4) gives 5.
     */
    public static final float getDistance(long packed) {
        float x = getX(packed);
        float y = getY(packed);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public static final float getX(long packed) {
        // The shift brings the x bits down, and the int cast drops the sign copies above them.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * For example, (5, 7) minus (2, 3) gives (3, 4).
     */
    public static final long minus(long first, long second) {
        float x = getX(first) - getX(second);
        float y = getY(first) - getY(second);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final long plus(long first, long second) {
        float x = getX(second) + getX(first);
        float y = getY(second) + getY(first);
        long xBits = Float.floatToRawIntBits(x);
        return (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32);
    }

    public static String format(long packed) {
        // both coordinates NaN (sign ignored) marks an unspecified offset
        if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
            return "Offset(" + y0_2.P(Float.intBitsToFloat((int) (packed >> 32))) + ", " + y0_2.P(Float.intBitsToFloat((int) (packed & 4294967295L))) + ")";
        }
        return "Offset.Unspecified";
    }

    public boolean equals(Object obj) {
        return (obj instanceof Offset) && this.packedValue == ((Offset) obj).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return format(this.packedValue);
    }

    /**
     * For example, factor 2 turns (3, 4) into (6, 8).
     */
    public static final long times(float factor, long packed) {
        float x = getX(packed) * factor;
        float y = getY(packed) * factor;
        long xBits = Float.floatToRawIntBits(x);
        return (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32);
    }
}
