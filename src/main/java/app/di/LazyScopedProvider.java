/*
 * Memoizes a factory's value. wrap builds an instance holding the UNINITIALIZED sentinel. The
 * first get calls the factory under a lock, stores the result and drops the factory, and later
 * calls return the stored value without locking.
 */
package app.di;

public final class LazyScopedProvider implements ScopedProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cached;
    public volatile FailureResult factory;

    @Override
    public final Object get() {
        Object result = this.cached;
        Object obj = UNINITIALIZED;
        if (result == obj) {
            synchronized (this) {
                result = this.cached;
                if (result == obj) {
                    result = this.factory.get();
                    // The factory may re-enter get on this thread, because synchronized is
                    // reentrant. If a nested call stored a different value, the exception is
                    // thrown; an identical value is accepted.
                    Object prev = this.cached;
                    if (prev != obj && prev != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + prev + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.cached = result;
                    // If factory.get throws, this point is never reached, so the sentinel and the
                    // factory stay in place and the next get retries.
                    this.factory = null;
                }
            }
        }
        return result;
    }

    public static ScopedProvider wrap(FailureResult factory) {
        // An argument that already is a LazyScopedProvider is returned unchanged, so no second
        // cache layer is added.
        if (factory instanceof LazyScopedProvider) {
            return (LazyScopedProvider) factory;
        }
        LazyScopedProvider provider = new LazyScopedProvider();
        provider.cached = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }
}
