/*
 * Adapts Dagger's single-check caching to ValueProvider: the value is kept after the first get,
 * but concurrent first calls may each build one, since no lock is taken.
 */
package jo;

import dagger.internal.SingleCheck;

/** Dagger's SingleCheck: the wrapped provider's value is cached without locking. */
public final class SingleCachingProvider {
    private SingleCachingProvider() {
    }

    public static <T> ValueProvider<T> wrap(javax.inject.Provider<T> provider) {
        javax.inject.Provider<T> cached = SingleCheck.provider(provider);
        // The method reference adapts the cached provider, and each get reads through it.
        return cached::get;
    }
}
