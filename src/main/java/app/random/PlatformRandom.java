/*
 * Adapts a java.util.Random from the subclass to RandomBase, reading it again on each call.
 */
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends RandomBase {
    @Override
    public final int nextInt2() {
        return this.getRandom().nextInt();
    }

    @Override
    public final long nextLong2() {
        return this.getRandom().nextLong();
    }

    @Override
    public final int nextBits(int bitCount) {
        // Upper bitCount bits of a random int; 0 when bitCount is 0
        return -bitCount >> 31 & this.getRandom().nextInt() >>> 32 - bitCount;
    }

    /**
     * Called on every draw; subclasses decide whether it returns the same instance each time.
     */
    public abstract Random getRandom();

    public PlatformRandom() {
        // Selects the no-op RandomBase(int) constructor.
        super(0);
    }
}
