/*
 * Exposes Kotlin's reversed to Java callers. w1 returns a new list in reverse order and leaves its
 * input untouched; an empty input gives an empty list.
 */
package kotlin.collections;

import java.util.List;

/**
 * Minified holder of kotlin.collections list helpers (Java: Kotlin may not declare the kotlin package). Called
 * once, on the innings of the scores tab: w1 = reversed() (its place among the holder's names, after l1 getOrNull
 * and r1 lastOrNull).
 */
public final class r_2 {
    private r_2() {}

    public static <T> List<T> w1(Iterable<? extends T> items) {
        return CollectionsKt.reversed(items);
    }
}
