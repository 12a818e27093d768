/*
 * Keeps no state of its own and forwards each random primitive and range method to the shared
 * RandomBase.platformRandom. nextLongDefault throws a NullPointerException instead of delegating.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase implements Serializable {
    @Override
    public final int nextInt2() {
        return platformRandom.nextInt2();
    }

    @Override
    public final int nextIntInRange(int p0, int p1) {
        return platformRandom.nextIntInRange(p0, p1);
    }

    @Override
    public final long nextLong2() {
        return platformRandom.nextLong2();
    }

    @Override
    public final long nextLongDefault() {
        throw null;
    }

    @Override
    public final long nextBoundedLong() {
        return platformRandom.nextBoundedLong();
    }

    @Override
    public final int nextBits(int bitCount) {
        return platformRandom.nextBits(bitCount);
    }
}
