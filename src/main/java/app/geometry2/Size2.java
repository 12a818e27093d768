/*
 * Width and height packed into one long, with width in the high 32 bits and height in the low 32.
 * Static helpers read the values, and a wrapper class gives such a long equals, hashCode and
 * toString.
 */
package app.geometry2;

import androidx.glance.appwidget.protobuf.y0_2;

public final class Size2 {
    public final long packedValue;

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Masking each half with 2147483647L clears the float sign bit, so the smaller absolute
     * dimension wins. For example, width -10 and height 4 give 4.
     */
    public static final float getMinDimension(long packed) {
        return Math.min(Float.intBitsToFloat((int) ((packed >> 32) & 2147483647L)), Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * A zero or negative width or height also counts as empty, for example (0, 5).
     */
    public static final boolean isEmpty(long packed) {
        // 9205357640488583168L is the packed NaN pair that marks an unspecified size
        return packed == 9205357640488583168L || Float.intBitsToFloat((int) (packed >> 32)) <= 0.0f || Float.intBitsToFloat((int) (packed & 4294967295L)) <= 0.0f;
    }

    public static String format(long packed) {
        if (packed != 9205357640488583168L) {
            return "Size(" + y0_2.P(Float.intBitsToFloat((int) (packed >> 32))) + ", " + y0_2.P(Float.intBitsToFloat((int) (packed & 4294967295L))) + ")";
        }
        return "Size.Unspecified";
    }

    /**
     * Equality is by raw bits, so sizes holding 0.0 and -0.0 differ.
     */
    public boolean equals(Object obj) {
        return (obj instanceof Size2) && this.packedValue == ((Size2) obj).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return format(this.packedValue);
    }
}
