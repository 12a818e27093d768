/*
 * Wraps a single SwitchingProvider, kept in the final field cache.
 */
package app.injection;

public final class CacheHolder {
    public final SwitchingProvider cache;

    public CacheHolder(SwitchingProvider cache) {
        this.cache = cache;
    }
}
