/*
 * Draws PlatformRandom values from the calling thread's ThreadLocalRandom, fetched on each call
 * rather than held in a field.
 */
package app.random2

import app.random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {
    override fun nextIntInRange(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLongUntilThousand(): Long {
        // Like the method below, this yields 0 through 999, since the bound is exclusive.
        return ThreadLocalRandom.current().nextLong(1000L)
    }

    override fun nextLongFromZeroUntilThousand(): Long {
        return ThreadLocalRandom.current().nextLong(0L, 1000L)
    }

    override fun getDelegate(): Random {
        return ThreadLocalRandom.current()
    }
}
