/*
 * Adapts Dagger's double-checked caching to ValueProvider: the first get builds the value under a
 * lock, and every later get returns that same instance.
 */
package jo;

import dagger.internal.DoubleCheck;

/** Dagger's DoubleCheck: the wrapped provider's value is built once and shared. */
public final class CachingProvider {
    private CachingProvider() {
    }

    public static <T> ValueProvider<T> wrap(javax.inject.Provider<T> provider) {
        javax.inject.Provider<T> cached = DoubleCheck.provider(provider);
        // The method reference turns the cached provider into a ValueProvider, and each get goes
        // straight to the cached provider.
        return cached::get;
    }
}
