/*
 * Caches one DelegatingLogger per name, all sharing one pending-event queue. getLogger is
 * synchronized, so each name is created and stored at most once.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import logapi.FailureResult;
import logapi.LoggerFactory;

public final class LoggerRegistry implements LoggerFactory {
    public volatile boolean enabled = false;
    public final ConcurrentHashMap loggers = new ConcurrentHashMap();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    @Override // logapi.LoggerFactory
    public final synchronized FailureResult getLogger(String name) {
        DelegatingLogger delegatingLogger;
        delegatingLogger = (DelegatingLogger) this.loggers.get(name);
        if (delegatingLogger == null) {
            // The current enabled value becomes the new logger's no-op mode; changing enabled
            // later does not affect loggers already made.
            delegatingLogger = new DelegatingLogger(name, this.queue, this.enabled);
            this.loggers.put(name, delegatingLogger);
        }
        return delegatingLogger;
    }
}
