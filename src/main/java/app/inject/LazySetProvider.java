package app.inject;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A provider of a set whose elements are taken lazily from a set of pending providers.
 */
public final class LazySetProvider implements bh.b_2 {

    // pending providers; cleared once their values have been collected
    public volatile Set pendingProviders;
    /**
     * Stays null until the first get; afterwards holds every value the pending providers returned.
     */
    public volatile Set instances;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object get() {
        if(instances == null) {
            synchronized(this) {
                // re-check under the lock
                if (instances == null) {
                    // The set is filled before it is assigned, so a reader that skips the lock
                    // sees it either null or complete.
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());

                    // collect each pending provider's value, then drop the pending set
                    synchronized(this) {
                        // Each pending provider is asked once; equal values collapse into a single
                        // element.
                        for(bh.b_2 p : (Set<bh.b_2>) pendingProviders) set.add(p.get());
                        instances = set;
                        pendingProviders = null;
                    }
                }
            }
        }

        // hand out a read-only view
        return Collections.unmodifiableSet(instances);
    }
}
