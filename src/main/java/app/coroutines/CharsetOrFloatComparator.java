/*
 * Offers two comparison modes chosen once by the order field, and both branches hand their final
 * comparison to d0_2.m.
 */
package app.coroutines;

import java.nio.charset.Charset;
import java.util.Comparator;

import kotlin.Pair;

// Order 0 compares charsets; any other order compares pairs by their Float second value, descending.
public final class CharsetOrFloatComparator implements Comparator {
    /**
     * Only 0 selects the charset branch; every other value, negatives included, selects the pair
     * branch.
     */
    public final int order;

    public CharsetOrFloatComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (order) {
            case 0:
                Charset charset1 = (Charset) a;
                Charset charset2 = (Charset) b;
                // Both charsets are first passed through b_2.A, and the two results go to d0_2.m.
                return com.moloco.sdk.internal.publisher.d0_2.m(android.support.v4.media.session.b_2.A(charset1),
                        android.support.v4.media.session.b_2.A(charset2));
            default:
                // The arguments are swapped here, b taken first and a second, which reverses the
                // order relative to the charset branch; seconds that are not Float fail the cast.
                Pair pair1 = (Pair) b;
                Pair pair2 = (Pair) a;
                return com.moloco.sdk.internal.publisher.d0_2.m((Float) pair1.getSecond(), (Float) pair2.getSecond());
        }
    }
}
