/*
 * The shared base for random sources, built on three abstract primitives: full int, full long and
 * top bits. When the class loads, platformRandom is set to AdEvent if SdkVersion.value is present
 * and below 34. In every other case, null included, it is set to ThreadLocalRandomSource.
 * nextIntInRange and nextBoundedLong build uniform values on these primitives by masking or by
 * rejecting draws.
 */
package app.random;

import platform.SdkVersion;

import app.random2.ThreadLocalRandomSource;

public abstract class RandomBase {
    public static final PlatformRandom platformRandom;

    static {
        Integer it = SdkVersion.value;
        platformRandom = it != null && it.intValue() < 34 ? new AdEvent() : new ThreadLocalRandomSource();
    }

    public RandomBase() {}

    public int nextIntInRange(int from, int until) {
        if (until <= from) {
            Integer num1 = from;
            Integer num2 = until;
            throw new IllegalArgumentException("Random range is empty: [" + num1 + ", " + num2 + ").");
        } else {
            int n = until - from;
            // An overflowed span means the range is wider than Integer.MAX_VALUE, so full ints are
            // drawn until one falls in [from, until). MIN_VALUE is excluded because the
            // power-of-two path handles it.
            if (n <= 0 && n != Integer.MIN_VALUE) {
                int rnd;
                do {
                    rnd = nextInt2();
                } while (from > rnd || rnd >= until);
                return rnd;
            } else if ((-n & n) == n) {
                return from + nextBits(31 - Integer.numberOfLeadingZeros(n));
            } else {
                int rnd;
                while(true) {
                    // Rejection step: v is the start of the residue's block, and n-1+v overflowing
                    // marks the last partial block; for example n=10 rejects the top few values so
                    // each residue stays equally likely.
                    int bits = nextInt2() >>> 1;
                    rnd = bits % n;
                    int v = bits - rnd;
                    if (n - 1 + v >= 0) {
                        return from + rnd;
                    }
                }

            }
        }
    }

    public long nextLongDefault() {
        return this.nextBoundedLong();
    }

    public long nextBoundedLong() {
        // Uniform value in [0, 1000) by rejection sampling
        long bits;
        long rnd;
        do {
            bits = this.nextLong2() >>> 1;
            rnd = bits % 1000L;
        } while (bits - rnd + 999L < 0L);
        return rnd;
    }

    public abstract int nextBits(int p0);

    public abstract int nextInt2();

    public abstract long nextLong2();

    public RandomBase(int i) {}
}
