/*
 * Picks a logger factory by variant once, at construction. Variant 1 uses a LoggerRegistry, which
 * hands out one DelegatingLogger per name. Every other value uses a MultiRoleAdapter, whose
 * getLogger returns the shared no-op logger.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import logapi.LoggerFactory;

public final class LoggerHolder {
    public final int variant;
    public final LoggerFactory delegate;

    public LoggerHolder(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.delegate = new LoggerRegistry();
                new ConcurrentHashMap();
                new ThreadLocal();
                new InheritableMapThreadLocal();
                return;
            default:
                this.delegate = new MultiRoleAdapter(1);
                new ConcurrentHashMap();
                return;
        }
    }
}
